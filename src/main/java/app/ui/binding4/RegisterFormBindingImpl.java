/*
 * Binds a registration form whose root holds phone, verification-code, password-visibility, submit
 * and agreement views plus four included field layouts. All binding work is forwarded to the four
 * child bindings. mapBindings builds a 19-slot array, the base constructor receives the child
 * bindings and plain views, and this constructor keeps the five layouts that host the includes.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the
 * children. This binding's own flags drive no view updates and are only cleared.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.mobile.R;
import app.ui.BR;

public class RegisterFormBindingImpl extends SettingsFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // the included item layouts are hosted by the views at indexes 1 to 4
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Host slot 1 gets an edit item bound into slot 6, and host 2 an edit item into slot 5.
        // Hosts 3 and 4 get next-edit items in slots 7 and 8. Those child slots are the bindings
        // cast in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"include_me_register_edit_item"},
            new int[] {6},
            new int[] {R.layout.include_me_register_edit_item});
        sIncludes.setIncludes(2, 
            new String[] {"include_me_register_edit_item"},
            new int[] {5},
            new int[] {R.layout.include_me_register_edit_item});
        sIncludes.setIncludes(3, 
            new String[] {"include_me_register_next_edit_item"},
            new int[] {7},
            new int[] {R.layout.include_me_register_next_edit_item});
        sIncludes.setIncludes(4, 
            new String[] {"include_me_register_next_edit_item"},
            new int[] {8},
            new int[] {R.layout.include_me_register_next_edit_item});
        // Slots 9 to 18 are plain views found by id; with slots 0 to 8 they fill all 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_item, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.area_code, 11);
        sViewsWithIds.put(R.id.phone_number, 12);
        sViewsWithIds.put(R.id.get_verification, 13);
        sViewsWithIds.put(R.id.hide_password, 14);
        sViewsWithIds.put(R.id.hide_confirm_password, 15);
        sViewsWithIds.put(R.id.register_submit, 16);
        sViewsWithIds.put(R.id.checkbox, 17);
        sViewsWithIds.put(R.id.tv_privacy_agreement_remind, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout firstEditItemLayout;
    @NonNull
    public final android.widget.RelativeLayout secondEditItemLayout;
    @NonNull
    public final android.widget.RelativeLayout firstNextEditItemLayout;
    @NonNull
    public final android.widget.RelativeLayout secondNextEditItemLayout;

    public RegisterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must match the IncludedLayouts size and exceed the highest slot used (18).
        // Otherwise the slot lookups would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches the four ids, 0 to 3, that
        // onFieldChange dispatches.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[17]
            , (InputFormBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (CodeInputBindingBase) bindings[7]
            , (CodeInputBindingBase) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (InputFormBinding) bindings[6]
            );
        this.firstEditItemLayout = (android.widget.LinearLayout) bindings[1];
        this.firstEditItemLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEditItemLayout = (android.widget.RelativeLayout) bindings[2];
        this.secondEditItemLayout.setTag(null);
        this.firstNextEditItemLayout = (android.widget.RelativeLayout) bindings[3];
        this.firstNextEditItemLayout.setTag(null);
        this.secondNextEditItemLayout = (android.widget.RelativeLayout) bindings[4];
        this.secondNextEditItemLayout.setTag(null);
        // Registering the four includes as contained bindings makes their rebind requests pass up
        // to this binding, whose executeBindings runs them.
        setContainedBinding(this.includeFour);
        setContainedBinding(this.includeOne);
        setContainedBinding(this.includeTwo);
        setContainedBinding(this.includeThree);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated before this binding requests its own rebind, so the single
        // pass that follows rebinds all four.
        includeOne.invalidateAll();
        includeFour.invalidateAll();
        includeTwo.invalidateAll();
        includeThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any one child is pending; the order of checks only changes how
        // early it returns.
        if (includeOne.hasPendingBindings()) {
            return true;
        }
        if (includeFour.hasPendingBindings()) {
            return true;
        }
        if (includeTwo.hasPendingBindings()) {
            return true;
        }
        if (includeThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id, known or not, is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so anything they observe follows this screen's
        // lifecycle.
        includeOne.setLifecycleOwner(lifecycleOwner);
        includeFour.setLifecycleOwner(lifecycleOwner);
        includeTwo.setLifecycleOwner(lifecycleOwner);
        includeThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 select the handler for the included binding that changed; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditItemPhone((InputFormBinding) object, fieldId);
            case 1 :
                return onChangeEditItemConfirm((InputFormBinding) object, fieldId);
            case 2 :
                return onChangeNextItemPassword((CodeInputBindingBase) object, fieldId);
            case 3 :
                return onChangeNextItemConfirm((CodeInputBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEditItemPhone(InputFormBinding EditItemPhone, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
        // include returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditItemConfirm(InputFormBinding EditItemConfirm, int fieldId) {
        // Same rule as the phone item, recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextItemPassword(CodeInputBindingBase NextItemPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextItemConfirm(CodeInputBindingBase NextItemConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view of this layout is written
            // from them; the real work is done by the four includes.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work as part of this pass.
        executeBindingsOn(includeOne);
        executeBindingsOn(includeFour);
        executeBindingsOn(includeTwo);
        executeBindingsOn(includeThree);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editItemPhone
        flag 1 (0x2L): editItemConfirm
        flag 2 (0x4L): nextItemPassword
        flag 3 (0x8L): nextItemConfirm
        flag 4 (0x10L): null
    flag mapping end*/
}
