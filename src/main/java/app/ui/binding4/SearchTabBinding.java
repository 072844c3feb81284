/*
 * Binds a search screen layout with a top bar, back button, title and cancel texts, a
 * SuperTabLayoutView and a ViewPager. The constructor maps seven slots by id, passes six views to
 * BaseTopBarTabPagerBinding and keeps the root RelativeLayout as mboundView0. mDirtyFlags starts
 * all-set, is set to 0x1 by invalidateAll and is cleared by executeBindings, which writes to no
 * view; all three synchronize on the binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;

public class SearchTabBinding extends BaseTopBarTabPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 6, and slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    /**
     * All bits start set, so the binding is pending until invalidateAll sets the value to 0x1 and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public SearchTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: back (2), tabs (5), top bar (1),
        // cancel (4), title (3), pager (6).
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (SuperTabLayoutView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager) bindings[6]
        );
        // The root is kept here, not in the base class, as a RelativeLayout taken from slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the mapping tag, so it does not stay on the root after construction.
        this.mboundView0.setTag(null);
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
        // Clears the flags under the lock; no view is touched in the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
