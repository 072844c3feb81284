/*
 * Binds the phone-login layout. Nine slots of views are mapped once, the included top bar is
 * registered as a child, and every change is recorded in dirtyFlags. A full rebind gives the top
 * bar a show-back flag of true and the phone-number title, and a dialog change passes the dialog
 * on. executeBindings then runs the top bar's own bindings in the same pass.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

import app.tablet.login.BR;

public class PhoneLoginBindingImpl extends PhoneLoginBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CardView cardRoot;
    public final ConstraintLayout constraintRoot;

    static {
        // Nine slots: the two roots at 0 and 1, the top bar's binding at 2, and the six views with
        // ids at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1,
            new String[] {"tablet_dialog_top_container"},
            new int[] {2},
            new int[] {R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_container, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_get_code, 6);
        sViewsWithIds.put(R.id.et_verify, 7);
        sViewsWithIds.put(R.id.phone_submit, 8);
    }
    // bit 0x1: top container changed, bit 0x2: dialog changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all nine slots in one walk of the view tree, using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical view-id order: et_phone is slot 5, et_verify 7,
        // phone_container 3, phone_submit 8, the top bar 2, tv_area 4 and tv_get_code 6.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (TopContainerBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Makes this binding the top bar's container, so any rebind the top bar requests is run
        // through this binding's executeBindings.
        setContainedBinding(this.topContainer);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the child as well means the next executeBindingsOn(topContainer) rebinds
        // all of its fields, not only those set here.
        topContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the top bar still has changes that have
        // not been applied.
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        topContainer.setLifecycleOwner(lifecycleOwner);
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
            this.dirtyFlags = 0;
        }
        Dialog dialog = mDialog;
        long dialogDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0) {
            this.topContainer.setShowBack(Boolean.TRUE);
            // The title is read from the root view's resources, so it follows the strings of the
            // current configuration.
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.edit_info_phone_number));
        }
        if (dialogDirty != 0) {
            this.topContainer.setDialog(dialog);
        }
        // Runs the top bar's pending bindings right away, so the title and dialog set above take
        // effect in this pass.
        executeBindingsOn(topContainer);
    }
}
