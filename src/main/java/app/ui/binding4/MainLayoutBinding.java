/*
 * Abstract holder of the main layout's views: a drawer, a toolbar, a search area, a pager and a
 * bottom navigation bar. A subclass finds sixteen views and passes them to the constructor by
 * position, and the constructor keeps thirteen of them as public final fields for callers to use
 * after inflation.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalsaro.common.views.NavigationBarView;
import com.zalsaro.common.views.NoScrollViewPager;

public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  /**
   * In MainLayoutBindingImpl this is the view from slot 0 of the mapped array, which is the layout
   * root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView setting;

  @NonNull
  public final View topLine;

  @NonNull
  public final Toolbar topParent;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters are positional, and MainLayoutBindingImpl passes the views in exactly this order.
   * Several share a type (three TextViews, three ImageViews and two plain Views), so a reordering
   * compiles but wires the wrong views.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomBar, View bottomLine, DrawerLayout drawerLayout, ImageView homeLogo,
      ExpandableListView menuList, NavigationBarView navigationBar, RelativeLayout searchContainer,
      ImageView searchIcon, TextView setting, ConstraintLayout slideMenuLayout, View topLine,
      Toolbar topParent, ImageView userAvatar, TextView userEmail, TextView userName,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.drawerLayout = drawerLayout;
    this.homeLogo = homeLogo;
    this.navigationBar = navigationBar;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.setting = setting;
    this.topLine = topLine;
    this.topParent = topParent;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userName = userName;
    this.viewPager = viewPager;
  }

}
