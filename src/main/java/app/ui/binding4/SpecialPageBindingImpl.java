/*
 * Binds a page whose root NestedScrollView wraps a LinearLayout holding two title texts, two
 * recycler views, a plain View and a tips text. Slots 0 and 1 are the tagged scroll view and
 * content layout, and slots 2 to 7 come from ids. The superclass receives those six slots in its
 * own order. No variables are bound, so executeBindings only clears dirtyFlags, and the views keep
 * whatever the caller sets on them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class SpecialPageBindingImpl extends ListWithTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 through 7; each slot number must match the cast that reads it in the
        // constructor.
        sViewsWithIds.put(R.id.base_package_title, 2);
        sViewsWithIds.put(R.id.base_recyclerview, 3);
        sViewsWithIds.put(R.id.base_view, 4);
        sViewsWithIds.put(R.id.additional_title, 5);
        sViewsWithIds.put(R.id.additional_recyclerview, 6);
        sViewsWithIds.put(R.id.tips, 7);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;

    public long dirtyFlags = -1;
    public SpecialPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SpecialPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order for ListWithTitleBinding: additional recycler view (6), additional title (5), base
        // title (2), base recycler view (3), base view (4), tips (7).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The two containers are kept in this class rather than the superclass; their tags are
        // cleared once mapping is done.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and the value ignored.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the bits is the whole pass, so hasPendingBindings stays false until
        // invalidateAll runs again.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

}
