/*
 * Data binding for a layout whose only bound view is its root LinearLayout, with no variables and
 * no observed fields. The public constructor maps the root into a bindings array and delegates to
 * the second constructor. That constructor takes element 0 as the container, tags the root and
 * marks everything dirty. After that, dirtyFlags only records whether executeBindings has run
 * since the last invalidateAll.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends BaseContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending before the first
     * executeBindings. Every access synchronizes on this.
     */
    public long dirtyFlags = -1L;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-element array whose first element the other constructor casts
        // to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id, so no variable is ever rejected as unknown.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The tags are set before invalidateAll so the root view is linked to this binding before
        // a rebind is requested.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
