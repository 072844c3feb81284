/*
 * Declares the abstract binding for the main home screen. The layout's root is a drawer layout
 * holding a header row (logo, a scrolling navigation bar, search and icon buttons), a view pager,
 * a bottom navigation group and a drawer panel of account and menu entries. The constructor takes
 * all 34 views, but only the 16 that callers use through this type, mostly the header icons, the
 * pager and the containers, are stored as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.NavigationBarView;
import com.zalsaro.common.views.NoScrollViewPager;

public abstract class MainHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomNavLogo;
    /**
     * The drawer layout is the root of the layout: the subclass passes it from slot 0.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView eventState;
    @NonNull
    public final ImageView homeLogo;
    /**
     * Holds the view the subclass takes from slot 23, which its id map ties to R.id.line rather
     * than a view named divider.
     */
    @NonNull
    public final View divider;
    /**
     * This is the header navigation bar from slot 3. The bottomNavigation argument is a separate
     * view and is not stored.
     */
    @NonNull
    public final NavigationBarView navigationBar;
    @NonNull
    public final ImageView notifyIcon;
    @NonNull
    public final ImageView personIcon;
    @NonNull
    public final ImageView search;
    @NonNull
    public final RelativeLayout searchContainer;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView settingsIcon;
    /**
     * Filled from slot 9, which the subclass maps to R.id.tablet_framelayout.
     */
    @NonNull
    public final FrameLayout tabletFrame;
    /**
     * Filled from slot 5, which the subclass maps to R.id.view.
     */
    @NonNull
    public final View mainView;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final ImageView watchHistory;

    /**
     * Argument order must match the casts in the subclass constructor, since each position
     * receives a specific bindings slot. Swapping two arguments of the same type would wire the
     * wrong views without any error.
     */
    public MainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView avatar
            , Group bottomNavGroup
            , ImageView bottomNavLogo
            , TextView bottomNavTitle
            , NavigationBarView bottomNavigation
            , TextView changePw
            , DrawerLayout drawerLayout
            , LinearLayout eventList
            , ImageView eventState
            , TextView favItem
            , ImageView homeLogo
            , TextView infoEmail
            , TextView infoName
            , View divider
            , TextView logout
            , TextView messageCount
            , TextView myDownload
            , NavigationBarView navigationBar
            , HorizontalScrollView navigationScrollView
            , ImageView notifyIcon
            , TextView parentalControl
            , ImageView personIcon
            , TextView purchaseHistoryItem
            , TextView redemptionCode
            , ImageView search
            , RelativeLayout searchContainer
            , ImageView searchIcon
            , ImageView settingsIcon
            , TextView subscriptionItem
            , FrameLayout tabletFrame
            , RelativeLayout userInfo
            , View mainView
            , NoScrollViewPager viewPager
            , ImageView watchHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavLogo = bottomNavLogo;
        this.drawerLayout = drawerLayout;
        this.eventState = eventState;
        this.homeLogo = homeLogo;
        this.divider = divider;
        this.navigationBar = navigationBar;
        this.notifyIcon = notifyIcon;
        this.personIcon = personIcon;
        this.search = search;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.settingsIcon = settingsIcon;
        this.tabletFrame = tabletFrame;
        this.mainView = mainView;
        this.viewPager = viewPager;
        this.watchHistory = watchHistory;
    }
}
