/*
 * Locates a tab strip and a view pager under a LinearLayout root and hands them to
 * SuperTabBindingBase. Nothing is bound. invalidateAll sets dirtyFlags to 1 and asks for a rebind,
 * and executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;

public class TabPagerBinding4 extends SuperTabBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Tab layout at 1 and view pager at 2, with the root at 0, make the 3 slots below.
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to SuperTabLayoutView fails with ClassCastException if the view with id
        // tab_layout is any other type.
        super(bindingComponent, root, 0, (SuperTabLayoutView) bindings[1], (ViewPager) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because 1 is the only flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every id returns true even though no variable is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int idInner) {
        return false;
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
