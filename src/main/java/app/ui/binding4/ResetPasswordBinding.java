/*
 * Binds a password-reset form built from two copies of an included edit-item layout, each with its
 * own child binding. The form's dirty bits track the two children (0x1 confirm, 0x2 new password)
 * and a full invalidation (0x4). invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to both children, so they refresh and observe together. The form
 * binds no values of its own.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.mobile.R;

import app.BindingIds;

public class ResetPasswordBinding extends SetNewPasswordBinding {

    /**
     * There are eight slots in all. Slot 1 holds an include placed in slot 3, and slot 2 an
     * include placed in slot 4, both of the same edit-item layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[]{"include_me_register_next_edit_item"},
            new int[]{3}, new int[]{R.layout.include_me_register_next_edit_item});
        sIncludes.setIncludes(
            2, new String[]{"include_me_register_next_edit_item"},
            new int[]{4}, new int[]{R.layout.include_me_register_next_edit_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_hint, 5);
        sViewsWithIds.put(R.id.confirm_password_hint, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    // views
    public final android.widget.RelativeLayout passwordLayout;
    public final android.widget.RelativeLayout confirmPasswordLayout;

    public long mDirtyFlags = -1;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives onFieldChange ids 0 and 1 for the two child bindings.
        // Slot 0 is the content layout; slots 3 and 4 are the included child bindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (CodeInputBindingBase) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (CodeInputBindingBase) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.contentLayout.setTag(null);
        // Links the child to this binding, so a rebind request from the child is routed through
        // the form.
        setContainedBinding(this.confirmPasswordItem);
        this.passwordLayout = (android.widget.RelativeLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout = (android.widget.RelativeLayout) bindings[2];
        this.confirmPasswordLayout.setTag(null);
        setContainedBinding(this.newPasswordItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh reaches both included edit items.
        newPasswordItem.invalidateAll();
        confirmPasswordItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the form, even when the form's own
        // flags are 0.
        if (newPasswordItem.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the confirm item and 1 the new password item. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onConfirmFieldChanged((CodeInputBindingBase) object, fieldId);
            case 1 :
                return onPasswordFieldChanged((CodeInputBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onPasswordFieldChanged(CodeInputBindingBase item, int fieldId) {
        // Only a change of the whole child (BindingIds._all) sets 0x2, and returning true lets the
        // base class schedule a rebind. Changes to single properties return false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmFieldChanged(CodeInputBindingBase item, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all three bits, then runs each child's pending bindings in place, the new
            // password item first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(newPasswordItem);
        executeBindingsOn(confirmPasswordItem);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observed data follows the form's lifecycle.
        newPasswordItem.setLifecycleOwner(lifecycleOwner);
        confirmPasswordItem.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): confirm password item
        flag 1 (0x2L): password item
        flag 2 (0x4L): null
    flag mapping end*/
}
