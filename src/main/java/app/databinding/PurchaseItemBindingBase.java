/*
 * Describes one package row of the tablet purchase list: name and price marquee texts, a poster
 * and a bindable product. The constructor also receives a buy button, but stores only the name,
 * poster and price views, with name renamed to titleView. The product goes in through the
 * subclass's setProduct and is read back with getProduct.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.pay.PurchaseData;
import com.zalsaro.widget.MarqueeTextView;

/** Base of one package row of the tablet purchase list (tablet_item_subscription_base_package). */
public abstract class PurchaseItemBindingBase extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView titleView;

  @NonNull
  public final RoundedImageView posterView;

  @NonNull
  public final MarqueeTextView priceView;

  @Bindable
  protected PurchaseData.Product product;

  /**
   * name and price are both MarqueeTextView, so their order must match the subclass's call or the
   * title and price would trade places.
   */
  protected PurchaseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button buy,
      MarqueeTextView name,
      RoundedImageView poster,
      MarqueeTextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = name;
    this.posterView = poster;
    this.priceView = price;
  }

  public abstract void setProduct(@Nullable PurchaseData.Product product);

  @Nullable
  public PurchaseData.Product getProduct() {
    return product;
  }
}
