/*
 * Binds a layout with a root RelativeLayout holding a SuperTabLayoutView and a ViewPager, and
 * passes both to BaseTabPagerBinding. The constructor maps three slots, keeps the root in its own
 * field and schedules one pass. mDirtyFlags starts all-set, is set to 0x1 by invalidateAll and
 * cleared by executeBindings, which writes to no view; all accesses synchronize on the binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;

public class TabPagerBinding extends BaseTabPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tab layout goes to slot 1 and the pager to slot 2; slot 0 is the root, so 3 slots are
     * mapped.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    /**
     * Every bit is set at start, so the binding reports pending work before its first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout root;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's order: tab layout first, then pager.
        super(bindingComponent, root, 0
            , (SuperTabLayoutView) bindings[1]
            , (ViewPager) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag, so it does not stay on the view after construction.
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
        // Resetting the flags is the entire pass; afterwards hasPendingBindings is false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
