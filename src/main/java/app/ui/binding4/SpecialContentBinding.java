/*
 * Concrete binding for a special-content list with pull-to-refresh. It maps three slots, passes
 * the list and the refresh layout to the RefreshListBinding2 parent and keeps slot 0 as the root
 * LinearLayout. No variables are bound, so invalidateAll sets the dirty flag and executeBindings
 * only clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.common.views.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

public class SpecialContentBinding extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    // view dirty flag
    public long dirtyFlags = -1;

    public SpecialContentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, swipe_refresh and rv_special_content.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SpecialContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the RecyclerView from slot 2 before the refresh layout from slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        // This layout's list uses the id rv_special_content rather than recycler_view, so the slot
        // map differs from the other list bindings.
        sViewsWithIds.put(R.id.rv_special_content, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, though nothing is stored.
        return true;
    }
}
