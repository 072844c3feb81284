/*
 * Exposes the tablet live channel page's player, channel header views and tab strip, plus one
 * bindable channel. The constructor receives seventeen views and keeps seven as fields: the
 * favourite check box, the summary and title marquee texts, the share icon, the player, the logo
 * and the tabs. The channel is set through the subclass's setChannel and read back with
 * getChannel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.NoScrollViewPager;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.ChannelDetailInfo;
import com.zalsaro.player.PlayerView;
import com.zalsaro.widget.MarqueeTextView;

/** Base of the tablet live channel binding (tablet_fragment_live): the player, the channel (logo, name, favourite) and its tabs. */
public abstract class ChannelDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox favoriteCheckBox;

  @NonNull
  public final MarqueeTextView summaryView;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RoundedImageView logoView;

  /**
   * Tab strip, received as tabLayout and stored under the shorter name tab.
   */
  @NonNull
  public final SuperTabLayoutView tab;

  @NonNull
  public final MarqueeTextView titleView;

  @Bindable
  protected ChannelDetailInfo.Channel channel;

  /**
   * Parameter order follows the subclass's call; summaryView and titleView are both
   * MarqueeTextView, so swapping them would compile but mix the two texts.
   */
  protected ChannelDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adManagerAdView,
      RecyclerView categoryRecyclerView,
      TextView channelList,
      CheckBox favoriteCheckBox,
      LinearLayoutCompat descLayout,
      MarqueeTextView summaryView,
      ImageView icShare,
      LinearLayout infoView,
      NestedScrollView leftInfo,
      View line,
      PlayerView playerView,
      RoundedImageView logoView,
      RecyclerView recyclerView,
      SuperTabLayoutView tabLayout,
      MarqueeTextView titleView,
      LinearLayout titleLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteCheckBox = favoriteCheckBox;
    this.summaryView = summaryView;
    this.icShare = icShare;
    this.playerView = playerView;
    this.logoView = logoView;
    this.tab = tabLayout;
    this.titleView = titleView;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setChannel(@Nullable ChannelDetailInfo.Channel channel);

  @Nullable
  public ChannelDetailInfo.Channel getChannel() {
    return channel;
  }
}
