/*
 * Concrete binding for a home search screen. It maps the inflated layout into nine view slots,
 * hands slots 1 to 8 to the AdListBinding parent and keeps slot 0 as the root layout. No variables
 * are declared, so the dirty flag only records that a rebind was requested, and executeBindings
 * just clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalsaro.common.views.SwipeRefreshLayout;
import com.zalsaro.mobile.R;
import androidx.databinding.DataBindingComponent;

public class HomeSearchBinding extends AdListBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; e.g. R.id.adView is 8, so bindings[8]
     * is cast to AdView in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    // view dirty flag
    public long dirtyFlags = -1;

    public HomeSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: the root at 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. A slot changed in the
        // static block without the matching cast here gives a ClassCastException or the wrong
        // view.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (AdView) bindings[8], (ImageView) bindings[4],
                (RecyclerView) bindings[6], (RelativeLayout) bindings[2], (SwipeRefreshLayout) bindings[5], (Toolbar) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so it can be found from that view later.
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_parent, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.home_search, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ad_img, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only resets the flag, which makes
            // hasPendingBindings report false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps the binding pending until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything.
        return true;
    }
}
