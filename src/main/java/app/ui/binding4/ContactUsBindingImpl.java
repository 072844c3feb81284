/*
 * Wires up the contact screen's views. The static table maps each layout id to an array slot, the
 * constructor fills a twelve-slot array through mapBindings and hands slots 2 to 11 to the
 * superclass fields. With no variables or expressions, the dirty flag only records that a rebind
 * is pending, and executeBindings just clears it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

public class ContactUsBindingImpl extends ContactUsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no id entry here; the constructor reads them as the root
        // ConstraintLayout and the content LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.contact_us_customer_support, 3);
        sViewsWithIds.put(R.id.contact_us_membership, 4);
        sViewsWithIds.put(R.id.contact_us_advertising, 5);
        sViewsWithIds.put(R.id.contact_us_email, 6);
        sViewsWithIds.put(R.id.contact_us_line, 7);
        sViewsWithIds.put(R.id.contact_us_web, 8);
        sViewsWithIds.put(R.id.about_version, 9);
        sViewsWithIds.put(R.id.contact_us_content_by, 10);
        sViewsWithIds.put(R.id.contact_us_phone, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;

    public ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, not slot order: slot 9 is aboutVersion, slot 5
        // advertising and slot 2 topLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so invalidateAll sets 0x1 and hasPendingBindings stays
                // true until executeBindings clears it.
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
        // No variables are declared, so the id and value are ignored and true is returned.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
