/*
 * Locates a title, a code input field and a text view with id tv_post under a RelativeLayout root.
 * It passes all four to CodeInputBindingBase, which here also holds the root. Nothing is bound.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class VerificationCodeBinding extends CodeInputBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.verification_code, 2);
        // With the root at 0, indexes 1 to 3 fill the 4 slots given to mapBindings.
        viewsWithIds.put(R.id.tv_post, 3);
    }

    public long dirtyFlags = -1L;

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is handed to the base class, so the rootLayout used on the next line
        // belongs to the base class.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1], (EditText) bindings[2]);
        // Clears the root's binding tag, the only view not found by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag, so assigning it is the same as OR-ing it in.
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
        // Returns true for any id although there is nothing to set.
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
