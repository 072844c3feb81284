/*
 * Binds a layout whose root is a player view. The bindings array has a single slot, which holds
 * the root, so no view needs an ID map. No expressions are bound, so executeBindings only clears
 * the dirty flag, and setVariable returns true for any ID without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerBinding extends ClipsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = null;
    public long dirtyFlags = -1;

    public PlayerBinding(DataBindingComponent bindingComponent, View view) {
        // Size 1: slot 0 is the root player view, found by its tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIdsMap));
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0, (com.zalsaro.player.PlayerView) bindings[0]
            );
        this.playerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only one dirty bit exists here, so invalidateAll uses 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
