/*
 * Abstract data-binding base for a player screen layout with a top view, a player container, two
 * icons, tabs and a pager.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.adPlayer.PlayerAdView;
import com.zalsaro.player.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {
  public final View topView;

  public final FrameLayout playerContainer;

  public final ImageView startIcon;

  public final ImageView endIcon;

  /**
   * After ViewDataBinding is built from the component, root and local field count, this stores the
   * top view, player container, start icon and end icon in their final fields.
   */
  public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bindingTopView, TextView bindingFirstText, FrameLayout bindingPlayerContainer,
      PlayerView bindingPlayerView, PlayerAdView bindingPlayerAdView,
      TextView bindingSecondText, LinearLayout bindingLayout, ImageView bindingStartIcon,
      TextView bindingThirdText, ImageView bindingEndIcon, TabLayout bindingTabLayout,
      ViewPager bindingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = bindingTopView;
    this.playerContainer = bindingPlayerContainer;
    this.startIcon = bindingStartIcon;
    this.endIcon = bindingEndIcon;
  }
}
