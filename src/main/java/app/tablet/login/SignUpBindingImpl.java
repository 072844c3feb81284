/*
 * Binds the sign-up layout, the largest of these screens, with the dialog as its only variable.
 * The view at slot 2 is handed to the parent as a TopContainerBinding. Invalidation, lifecycle,
 * pending checks and all bound values go to the inherited dynamicInclude binding. A full rebind
 * gives dynamicInclude a show-back flag of true and the sign-up title, and a dialog change or a
 * full rebind passes the dialog on. executeBindings then runs dynamicInclude's pending bindings.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

import app.tablet.login.BR;

public class SignUpBindingImpl extends SignUpBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CardView cardRoot;
    public final ConstraintLayout constraintRoot;

    static {
        // Twenty-three slots: card root 0, constraint root 1, the included top bar's binding 2,
        // and twenty views with ids at 3 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(
            1,
            new String[] {"tablet_dialog_top_container"},
            new int[] {2},
            new int[] {R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_container, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.register_phone, 5);
        sViewsWithIds.put(R.id.register_email, 6);
        sViewsWithIds.put(R.id.phone_container, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.tv_get_code, 11);
        sViewsWithIds.put(R.id.et_verify, 12);
        sViewsWithIds.put(R.id.pw_container, 13);
        sViewsWithIds.put(R.id.et_pw, 14);
        sViewsWithIds.put(R.id.iv_pw_eye, 15);
        sViewsWithIds.put(R.id.pw_confirm_container, 16);
        sViewsWithIds.put(R.id.et_pw_confirm, 17);
        sViewsWithIds.put(R.id.iv_pw_confirm_eye, 18);
        sViewsWithIds.put(R.id.sign_up_submit, 19);
        sViewsWithIds.put(R.id.login_agree_parent, 20);
        sViewsWithIds.put(R.id.checkbox, 21);
        sViewsWithIds.put(R.id.tv_privacy_agreement_remind, 22);
    }
    // bit 0x1: top container changed, bit 0x2: dialog changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty-one arguments in alphabetical order of view id, each taken from the slot its id
        // maps to: checkbox 21, et_email 10, et_phone 9, et_pw 14, et_pw_confirm 17, et_verify 12,
        // and so on, with type_container 3 last.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[21]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (EditText) bindings[14]
            , (EditText) bindings[17]
            , (EditText) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[13]
            , (RadioGroup) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (TextView) bindings[19]
            , (TopContainerBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[3]
            );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Registers dynamicInclude as the child binding, so any rebind it requests runs through
        // this binding.
        setContainedBinding(this.dynamicInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4. A pending dialog change is still applied,
                // because the 0x6 mask also matches 0x4.
                dirtyFlags = 0x4L;
        }
        // The child is fully invalidated too, so the later executeBindingsOn call rebinds all of
        // its fields.
        dynamicInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any flag set or dynamicInclude has work of its own.
        if (dynamicInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is handled, and other ids return false. Null is stored as no dialog; any
        // other value that is not a Dialog fails the cast.
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(Dialog Dialog) {
        // Stored before 0x2 is set, so the next executeBindings reads this dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // dynamicInclude is given the same lifecycle owner as this binding.
        this.dynamicInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopContainer((TopContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopContainer(TopContainerBinding TopContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared together under the lock, so anything set while binding
            // runs stays for the next pass.
            this.dirtyFlags = 0;
        }
        Dialog dialog = mDialog;
        // Example: flags 0x2 give dialogDirty 0x2, so only setDialog runs; flags 0x4 give 0x4, so
        // the title, the show-back flag and the dialog are all set.
        long dialogDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0) {
            this.dynamicInclude.setShowBack(Boolean.TRUE);
            this.dynamicInclude.setTitle(getRoot().getResources().getString(R.string.sign_up_title));
        }
        if (dialogDirty != 0) {
            this.dynamicInclude.setDialog(dialog);
        }
        // Applies dynamicInclude's pending bindings now, so the values set above take effect in
        // this pass.
        executeBindingsOn(dynamicInclude);
    }
}
