/*
 * Binds a layout that includes a shared toolbar layout above a pull-to-refresh RecyclerView. The
 * included toolbar has its own CommonToolbarBinding, and each step here is forwarded to it:
 * invalidation, the pending check, the lifecycle owner and the bind pass itself. This binding has
 * no variables of its own.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.common.R;

public class ToolbarRecyclerBinding extends RecyclerRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The include sits inside the view at slot 0, the root,
        // and its binding goes to slot 1, inflated from common_toolbar in the R class imported
        // above.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These ids come from a different R class than the included layout, so they are fully
        // qualified.
        sViewsWithIds.put(com.zalsaro.mobile.R.id.swipe_refresh, 2);
        sViewsWithIds.put(com.zalsaro.mobile.R.id.recycler_view, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.zalsaro.common.databinding.CommonToolbarBinding toolbarBinding;

    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zalsaro.common.views.SwipeRefreshLayout) bindings[2]
            );
        this.toolbarBinding = (com.zalsaro.common.databinding.CommonToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so it is tied to this binding's rebinds.
        setContainedBinding(this.toolbarBinding);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty too, so one invalidation rebinds both.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar binding observes with the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, after this binding's own flags are
        // cleared.
        com.zalsaro.common.databinding.CommonToolbarBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
