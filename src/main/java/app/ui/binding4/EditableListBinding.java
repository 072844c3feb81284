/*
 * Binds an editable list layout: a swipe-refresh list plus a bottom menu with two text actions,
 * all handed to BaseEditableListBinding. The constructor maps six slots, keeps the root
 * LinearLayout in its own field and schedules one pass. mDirtyFlags goes from all-set to 0x1 in
 * invalidateAll and back to 0 in executeBindings, which changes no view; both steps synchronize on
 * the binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.common.views.SwipeRefreshLayout;

public class EditableListBinding extends BaseEditableListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; slot 0 is the root, so the array size is 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.bottom_menu, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    /**
     * Every bit is set at start, so the binding counts as pending until the first pass clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;

    public EditableListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The second constructor must be given an array laid out as sViewsWithIds describes,
        // because its casts read fixed indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EditableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order (menu, list, refresh, select-all text,
        // delete text), not the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, so it does not stay on the view after construction.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flags, so hasPendingBindings reads false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
