/*
 * Binds a PIN code layout with a LinearLayout root, locating fourteen views by id and passing them
 * to PinCodeBinding. No variables or expressions are bound, so each bind pass only clears the
 * pending flag. The constructor's invalidateAll schedules one such pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class PinCodePageBinding extends PinCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is an index into the array that mapBindings fills. Index 0 is reserved for
        // the root, so ids start at 1.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.activity_root, 3);
        sViewsWithIds.put(R.id.now_pin_code, 4);
        sViewsWithIds.put(R.id.forget_pin_code, 5);
        sViewsWithIds.put(R.id.new_pin_code, 6);
        sViewsWithIds.put(R.id.new_pin_code_sec, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.area_code, 9);
        sViewsWithIds.put(R.id.parent_lock_phone_number, 10);
        sViewsWithIds.put(R.id.phone_line, 11);
        sViewsWithIds.put(R.id.get_verification, 12);
        sViewsWithIds.put(R.id.verification_code, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public PinCodePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 15 covers the root plus slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public PinCodePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PinCodeBinding's parameter order, not slot order. activity_root (slot
        // 3) comes first, back (slot 2) third and top_bar (slot 1) second to last. A slot pointing
        // at a view of another class fails its cast when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalsaro.mobile.mobile.widget.VerifyCodeView) bindings[6]
            , (com.zalsaro.mobile.mobile.widget.VerifyCodeView) bindings[7]
            , (com.zalsaro.mobile.mobile.widget.VerifyCodeView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found through sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id; this layout declares no variables.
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
            // Clearing the flags is the whole bind pass here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
