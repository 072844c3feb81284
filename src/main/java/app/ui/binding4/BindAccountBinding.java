/*
 * Binds a layout whose LinearLayout root holds five TextViews, which are found by view id and
 * handed to the TextFieldsBinding base. No data expressions are bound here, so a bind pass only
 * clears the pending flag. The constructor maps the views and then calls invalidateAll, which
 * schedules one executeBindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class BindAccountBinding extends TextFieldsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bind_phone, 1);
        sViewsWithIds.put(R.id.phone_number, 2);
        sViewsWithIds.put(R.id.bind_email, 3);
        sViewsWithIds.put(R.id.email_number, 4);
        sViewsWithIds.put(R.id.change_password, 5);
    }

    /**
     * Every bit starts set, so work reads as pending until the constructor's invalidateAll narrows
     * this to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.LinearLayout rootLayout;

    public BindAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BindAccountBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 3, the bind_email view. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still due. The flags are read under the same lock
            // that every writer holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
