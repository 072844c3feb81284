/*
 * Binds the main home layout, which has no variables or expressions. Construction maps 34 views
 * from the id table in the static block and passes them to MainHomeBinding in its argument order.
 * After that the binding only tracks a single dirty bit. invalidateAll sets that bit and
 * executeBindings clears it, and neither changes any view, so the class mainly serves to hand out
 * typed view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.NavigationBarView;
import com.zalsaro.common.views.NoScrollViewPager;
import com.zalsaro.home.R;

public class MainHomeBindingImpl extends MainHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    public long dirtyFlags = -1L;

    public MainHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 34 entries: slot 0 is the root and slots 1 to 33 come from
        // viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIdsMap));
    }

    public MainHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a bindings slot chosen so it matches the superclass parameter order.
        // For example, the third argument, bottomNavLogo, is bindings[4], which the static map
        // links to R.id.bottom_nav_logo.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[20]
                , (Group) bindings[18]
                , (ImageView) bindings[4]
                , (TextView) bindings[8]
                , (NavigationBarView) bindings[17]
                , (TextView) bindings[32]
                , (DrawerLayout) bindings[0]
                , (LinearLayout) bindings[29]
                , (ImageView) bindings[30]
                , (TextView) bindings[24]
                , (ImageView) bindings[1]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (View) bindings[23]
                , (TextView) bindings[33]
                , (TextView) bindings[11]
                , (TextView) bindings[25]
                , (NavigationBarView) bindings[3]
                , (HorizontalScrollView) bindings[2]
                , (ImageView) bindings[10]
                , (TextView) bindings[31]
                , (ImageView) bindings[14]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[15]
                , (TextView) bindings[26]
                , (FrameLayout) bindings[9]
                , (RelativeLayout) bindings[19]
                , (View) bindings[5]
                , (NoScrollViewPager) bindings[16]
                , (ImageView) bindings[13]
        );
        // Only the root's binding tag is cleared, because the root is the only view located
        // through a tag rather than through viewIdsMap.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, meaning "refresh everything".
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for every id without storing anything, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass: with no expressions, a rebind only ends the
        // pending state reported by hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // No included layouts, so mapBindings gets a null include table.
        includes = null;
        viewIdsMap = new SparseIntArray();
        // Slot numbers run 1 to 33 with no gaps; each one must match the bindings index cast in
        // the constructor.
        viewIdsMap.put(R.id.home_logo, 1);
        viewIdsMap.put(R.id.navigation_scroll_view, 2);
        viewIdsMap.put(R.id.navigation_bar, 3);
        viewIdsMap.put(R.id.bottom_nav_logo, 4);
        // R.id.view fills slot 5, which the superclass stores as mainView.
        viewIdsMap.put(R.id.view, 5);
        viewIdsMap.put(R.id.search_container, 6);
        viewIdsMap.put(R.id.search_icon, 7);
        viewIdsMap.put(R.id.bottom_nav_title, 8);
        viewIdsMap.put(R.id.tablet_framelayout, 9);
        viewIdsMap.put(R.id.notify, 10);
        viewIdsMap.put(R.id.message_count, 11);
        viewIdsMap.put(R.id.search, 12);
        viewIdsMap.put(R.id.watch_history, 13);
        viewIdsMap.put(R.id.person, 14);
        viewIdsMap.put(R.id.settings, 15);
        viewIdsMap.put(R.id.view_pager, 16);
        viewIdsMap.put(R.id.bottom_navigation, 17);
        viewIdsMap.put(R.id.bottom_nav_group, 18);
        viewIdsMap.put(R.id.user_info, 19);
        viewIdsMap.put(R.id.avatar, 20);
        viewIdsMap.put(R.id.info_name, 21);
        viewIdsMap.put(R.id.info_email, 22);
        // R.id.line fills slot 23, which the superclass stores as divider.
        viewIdsMap.put(R.id.line, 23);
        viewIdsMap.put(R.id.fav_item, 24);
        viewIdsMap.put(R.id.my_download, 25);
        viewIdsMap.put(R.id.subscription_item, 26);
        viewIdsMap.put(R.id.purchase_history_item, 27);
        viewIdsMap.put(R.id.redemption_code, 28);
        viewIdsMap.put(R.id.event_list, 29);
        viewIdsMap.put(R.id.event_state, 30);
        viewIdsMap.put(R.id.parental_control, 31);
        viewIdsMap.put(R.id.change_pw, 32);
        viewIdsMap.put(R.id.logout, 33);
    }
}
