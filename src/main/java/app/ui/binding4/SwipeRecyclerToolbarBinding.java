/*
 * Binds a list screen whose root LinearLayout holds an included common_toolbar layout, a
 * SwipeRefreshLayout and a RecyclerView. The toolbar has its own CommonToolbarBinding, and this
 * class forwards its invalidateAll, pending check, lifecycle owner and binding pass to it. That
 * keeps the parent and the child in step: the parent counts as pending while the toolbar has work
 * left, and each parent pass also runs the toolbar's bindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.R;
import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.common.views.SwipeRefreshLayout;

public class SwipeRecyclerToolbarBinding extends BaseRecyclerSwipeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 4 entries, one per slot. setIncludes with index 0 says the
        // common_toolbar layout sits inside the root and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // R here is the common module's R, because the included layout lives there. The ids on the
        // following lines therefore name the mobile R in full.
        sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 1 }, new int[] { R.layout.common_toolbar });
        sViewsWithIds = new SparseIntArray();
        // The swipe layout goes to slot 2 and the list to slot 3, after the root (0) and the
        // toolbar (1).
        sViewsWithIds.put(com.zalsaro.mobile.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.zalsaro.mobile.R.id.recycler_view, 3);
    }
    /**
     * All bits start set, so the binding is pending until invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CommonToolbarBinding toolbarBinding;

    public SwipeRecyclerToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SwipeRecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
        );
        // mapBindings places the include's own binding object in slot 1, not a View, which is why
        // the cast is to CommonToolbarBinding.
        this.toolbarBinding = (CommonToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one, so the two are treated as a single
        // binding tree.
        setContainedBinding(this.toolbarBinding);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the child, so a full refresh of this screen reaches the toolbar too.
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
        // Reports pending work when only the toolbar is dirty, even if this binding's own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the toolbar binding, so the included layout uses the same
        // lifecycle as its parent.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared before the child pass; it writes no views of its
            // own.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, so a single
        // executePendingBindings on the parent updates both.
        executeBindingsOn(toolbarBinding);
    }
}
