/*
 * Binds a registration panel made of three copies of one editable item layout plus a submit view,
 * with no variables of its own. It registers the three item bindings as children and relays
 * invalidateAll, pending-binding checks and the lifecycle owner to each. onFieldChange maps local
 * field 0, 1 or 2 to its own dirty bit when the field id is codeInput. executeBindings clears all
 * bits and then runs only the children's pending bindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BindingIds;

public class MeRegisterBindingImpl extends ItemPanelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the LinearLayout at slot 1 includes the same item layout three times,
        // and those bindings fill slots 2, 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_me_register_next_edit_item", "include_me_register_next_edit_item", "include_me_register_next_edit_item"},
            new int[] {2, 3, 4},
            new int[] {com.zalsaro.mobile.R.layout.include_me_register_next_edit_item, com.zalsaro.mobile.R.layout.include_me_register_next_edit_item, com.zalsaro.mobile.R.layout.include_me_register_next_edit_item});
        // Only the submit view is found by id, at slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsaro.mobile.R.id.submit, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public MeRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves three local fields. Slots 3, 2, 5 and 4 are passed to the base in that order, so
     * base parameter order and slot order differ. Each child is attached with setContainedBinding.
     */
    public MeRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CodeInputBindingBase) bindings[3]
            , (CodeInputBindingBase) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (CodeInputBindingBase) bindings[4]
            );
        setContainedBinding(this.secondItem);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8 and invalidates each child, so all four bindings rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any child has dirty bits, checking the children in
     * order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 go to the first, second and third handler; any other id returns
     * false and sets nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstChildChanged((CodeInputBindingBase) object, fieldId);
            case 1 :
                return onSecondChildChanged((CodeInputBindingBase) object, fieldId);
            case 2 :
                return onThirdChildChanged((CodeInputBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a codeInput change and returns true, which makes the data binding
     * framework request a rebind; any other field id returns false.
     */
    public final boolean onFirstChildChanged(CodeInputBindingBase firstChild, int fieldId) {
        if (fieldId == BindingIds.codeInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the first handler, using bit 0x2.
     */
    public final boolean onSecondChildChanged(CodeInputBindingBase secondChild, int fieldId) {
        if (fieldId == BindingIds.codeInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the first handler, using bit 0x4.
     */
    public final boolean onThirdChildChanged(CodeInputBindingBase thirdChild, int fieldId) {
        if (fieldId == BindingIds.codeInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being read, since no view in this layout reads them; each
        // child's pending bindings then run in order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstChild
        flag 1 (0x2L): secondChild
        flag 2 (0x4L): thirdChild
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
