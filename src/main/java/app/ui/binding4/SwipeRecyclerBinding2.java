/*
 * Binds a layout with a root LinearLayout wrapping the app's SwipeRefreshLayout and a
 * RecyclerView, and passes the two inner views to RecyclerRefreshBinding2. The constructor maps
 * three slots by id, keeps the root in its own field and schedules one pass. mDirtyFlags starts
 * all-set, becomes 0x1 in invalidateAll and is cleared by executeBindings, which updates no view;
 * each access synchronizes on the binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.common.views.SwipeRefreshLayout;

public class SwipeRecyclerBinding2 extends RecyclerRefreshBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh layout goes to slot 1 and the list to slot 2; slot 0 is the root, so mapBindings
     * fills 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;

    public SwipeRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SwipeRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is passed before the refresh layout, even though the refresh layout has the
        // lower slot.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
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
        // The pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
