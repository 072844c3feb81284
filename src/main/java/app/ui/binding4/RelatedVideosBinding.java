/*
 * Wraps a layout whose only located child is a recycler view, passed to RecyclerBindingBase, with
 * a ConstraintLayout root. Nothing is bound. invalidateAll sets dirtyFlags to 1 and requests a
 * rebind, and executeBindings resets it to 0.
 */
package app.ui.binding4;

import app.databinding.RecyclerBindingBase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;

public class RelatedVideosBinding extends RecyclerBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The recycler view at index 1 plus the root at 0 give the 2 slots passed to mapBindings.
        viewsWithIds.put(R.id.rv_related, 1);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public RelatedVideosBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public RelatedVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view found through its binding tag, which is cleared here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since no variables exist to track separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any id is reported as handled although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int idInner) {
        return false;
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
