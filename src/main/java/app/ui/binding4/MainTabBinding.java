/*
 * Base binding for a screen with a toolbar title, back and search icons, a search input, a tab
 * strip and a view pager. The subclass supplies the mapped views, and six of them are kept in
 * final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class MainTabBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView backIcon;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final SuperTabLayoutView tabLayout;
    public final ViewPager viewPager;

    /**
     * The searchParent and toolbar views are accepted but not stored in fields.
     */
    public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView backIcon, EditText searchInput, ImageView searchIcon,
            RelativeLayout searchParent, SuperTabLayoutView tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
