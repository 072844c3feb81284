/*
 * Binds a coupon list layout that has a root LinearLayout, a tips text and a coupon RecyclerView.
 * The constructor maps three slots by id and keeps the root in its own field, and the dirty-flag
 * methods only track whether a binding pass is still owed. invalidateAll sets mDirtyFlags to 0x1
 * and requests a rebind; executeBindings clears it without writing to any view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;

public class CouponListBinding extends BaseCouponListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tips view goes to slot 1 and the coupon list to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 1);
        sViewsWithIds.put(R.id.recycler_view_coupon, 2);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until invalidateAll narrows
     * the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;

    public CouponListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );
        // The base class stores neither the list nor the tips view, so root is the only view field
        // this binding exposes.
        this.root = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, so it does not stay on the view after construction.
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock, which turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
