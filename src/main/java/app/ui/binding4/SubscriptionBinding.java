/*
 * Abstract binding for a subscription screen. It keeps the title, status layout, product name,
 * expiry text, poster, tab, tips, toolbar and pager views, plus a nullable subscription variable.
 * The constructor stores the views after the ViewDataBinding setup, and a subclass implements
 * setSubscription to fill the views from the subscription.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.widget.MarqueeTextView;

public abstract class SubscriptionBinding extends ViewDataBinding {
  public final TextView subscriptionTitle;

  public final RelativeLayout statusLayout;

  public final MarqueeTextView productName;

  public final TextView expireText;

  public final RoundedImageView posterImage;

  public final SuperTabLayoutView tabLayout;

  public final TextView tipsText;

  public final View toolbar;

  public final ViewPager viewPager;

  /**
   * The subscription the screen shows. When it is null, the implementation hides the status
   * layout.
   */
  @Nullable
  public SubscriptionResultData.Subscription mSubscription;

  public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subscriptionTitle, RelativeLayout statusLayout, MarqueeTextView productName,
      TextView expireText, RoundedImageView posterImage, SuperTabLayoutView tabLayout,
      TextView tipsText, View toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionTitle = subscriptionTitle;
    this.statusLayout = statusLayout;
    this.productName = productName;
    this.expireText = expireText;
    this.posterImage = posterImage;
    this.tabLayout = tabLayout;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by a subclass; null is accepted.
   */
  public abstract void setSubscription(
      @Nullable SubscriptionResultData.Subscription subscription);
}
