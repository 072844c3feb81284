/*
 * Binds the settings layout, where the only variable is a dialog and the included top bar is the
 * only child binding. Unlike the other screens here, a full rebind sets the top bar's show-back
 * flag to false, alongside the settings title. Changes are recorded as bits in dirtyFlags under
 * the object's lock. They are applied in executeBindings, which also runs the top bar's own
 * pending bindings.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.common.views.LineTextView;
import com.zalsaro.tablet_login.R;

import app.tablet.login.BR;

public class SettingsBindingImpl extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CardView cardRoot;
    public final ConstraintLayout constraintRoot;

    static {
        // Seventeen slots: the two roots at 0 and 1, the top bar's binding at 2, and fourteen
        // views with ids at 3 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            1,
            new String[] {"tablet_dialog_top_container"},
            new int[] {2},
            new int[] {R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about, 3);
        sViewsWithIds.put(R.id.parental_control, 4);
        sViewsWithIds.put(R.id.change_pw, 5);
        sViewsWithIds.put(R.id.language, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.allow_notice_parent, 8);
        sViewsWithIds.put(R.id.allow_notice, 9);
        sViewsWithIds.put(R.id.allow_notice_hints, 10);
        sViewsWithIds.put(R.id.switch_allow_notice, 11);
        sViewsWithIds.put(R.id.sign_out_btn, 12);
        sViewsWithIds.put(R.id.allow_traffic_parent, 13);
        sViewsWithIds.put(R.id.allow_traffic, 14);
        sViewsWithIds.put(R.id.me_main_setting_allow_traffic, 15);
        sViewsWithIds.put(R.id.switch_allow_traffic, 16);
    }
    // bit 0x1: top container changed, bit 0x2: dialog changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot matches its id above; for instance changePw is slot 5 from
        // R.id.change_pw, and the two switches are slots 11 and 16.
        super(bindingComponent, root, 1
            , (LineTextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (LineTextView) bindings[7]
            , (LineTextView) bindings[5]
            , (LineTextView) bindings[6]
            , (TextView) bindings[15]
            , (LineTextView) bindings[4]
            , (TextView) bindings[12]
            , (Switch) bindings[11]
            , (Switch) bindings[16]
            , (TopContainerBinding) bindings[2]
            );
        this.cardRoot = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find this root view.
        this.cardRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        // Sets dirtyFlags to 0x4 and schedules the first executeBindings, which fills in the top
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        topContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work; the top bar is asked only when none remain
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.dialog, and nothing is set for any other id. A value that is
        // not a Dialog fails the cast, while null is stored as no dialog.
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
        // Schedules executeBindings instead of binding at once, so several setter calls made
        // before the next frame are bound together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the top bar observes under the same owner as this binding.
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
        // Only BR._all, a change to the whole top bar, sets 0x1 and returns true; a change to a
        // single property returns false.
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
            // Snapshot, then clear under the lock, so a setter called during binding leaves new
            // bits for another pass.
            this.dirtyFlags = 0;
        }
        Dialog dialog = mDialog;
        long dialogDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0) {
            // Set to false here, where the other screens' bindings pass true.
            this.topContainer.setShowBack(Boolean.FALSE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.settings));
        }
        if (dialogDirty != 0) {
            // Also reached when only 0x4 is set, since dialogDirty masks with 0x6.
            this.topContainer.setDialog(dialog);
        }
        // Applies the top bar's pending bindings in this same pass.
        executeBindingsOn(topContainer);
    }
}
