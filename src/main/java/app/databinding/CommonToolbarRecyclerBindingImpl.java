/*
 * Binds a layout that includes the common toolbar alongside a swipe-refresh layout and a recycler
 * view. The constructor maps the views into four slots, passes the recycler, swipe layout and
 * toolbar binding to the superclass, and registers the toolbar as a contained binding.
 * Invalidation, the pending check, the lifecycle owner and binding execution are each forwarded to
 * the toolbar binding, because this layout binds no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.common.views.SwipeRefreshLayout;
import com.zalsaro.home.R;

import app.ui.home.BindingIds;

public class CommonToolbarRecyclerBindingImpl extends ActivityTabletGetPraiseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The include table is sized to the four binding slots. The toolbar include sits inside
        // the view at slot 0 and its binding is placed in slot 1.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1},
                new int[]{com.zalsaro.common.R.layout.common_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_layout, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }

    // bit 0: toolbar changed, bit 1: invalidate all
    public long dirtyFlags = -1L;

    public CommonToolbarRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the toolbar binding at 1, the swipe layout at 2 and
        // the recycler view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public CommonToolbarRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding local field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (CommonToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as a contained binding ties it to this binding's rebinding and
        // change reporting.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh. The toolbar is invalidated as well, so both bindings
            // rebind together.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The layout still counts as pending while the toolbar has unapplied bindings, even when
        // its own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view of this layout carries an
            // expression. The only real work is running the toolbar's pending bindings.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered through the local field count of 1.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((CommonToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeToolbar(CommonToolbarBinding Toolbar, int fieldId) {
        // Only a change with id BindingIds.toolbar sets bit 0. Returning true lets ViewDataBinding
        // request a rebind for it.
        if (fieldId == BindingIds.toolbar) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
