/*
 * Abstract data binding for a channel detail screen. It holds the logo, avatar, name, collect,
 * marquee, share, player, tab and pager views, plus a nullable Channel variable. A concrete
 * subclass implements setChannel and pushes the channel into those views. The views are handed in
 * once by the subclass constructor and stay fixed for the life of the binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.ChannelDetailInfo;
import com.zalsaro.player.PlayerView;
import com.zalsaro.widget.CollectView;
import com.zalsaro.widget.MarqueeTextView;

public abstract class ChannelDetailBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public final CollectView collectView;

  public final MarqueeTextView marqueeText;

  public final ImageView shareImage;

  public final PlayerView playerView;

  public final SuperTabLayoutView tabLayout;

  public final ViewPager viewPager;

  /**
   * The channel the views are bound to; it may be null.
   */
  @Nullable
  public ChannelDetailInfo.Channel mChannel;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before any view
   * field is assigned, so the base class is set up first.
   */
  public ChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, AdManagerAdView adContainer, RoundedImageView avatarImage,
      TextView nameText, CollectView collectView, MarqueeTextView marqueeText, ImageView shareImage,
      RelativeLayout toolbar, ConstraintLayout toolbarTop, PlayerView playerView,
      SuperTabLayoutView tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.collectView = collectView;
    this.marqueeText = marqueeText;
    this.shareImage = shareImage;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by a concrete subclass; null is accepted.
   */
  public abstract void setChannel(@Nullable ChannelDetailInfo.Channel channel);
}
