/*
 * Abstract binding for an order entry. It exposes seven TextViews and holds the order to show in
 * mOrder, and concrete subclasses must implement setOrder to store the order and refresh the
 * views.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseHistoryData;

public abstract class PurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView permanent;

  @NonNull
  public final TextView permanentLabel;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView effectiveTimeView;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public PurchaseHistoryData.Order mOrder;

  /**
   * Several fields take arguments with other names: expiredTime becomes permanent, expiredTitle
   * becomes permanentLabel, iconView becomes period, orderedTime becomes effectiveTimeView and
   * orderedTitle becomes payOrder. The card, cTime, orderTitle and priceTitle arguments are not
   * kept.
   */
  public PurchaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView pOrderCard, TextView cTime, TextView expiredTime, TextView expiredTitle,
      TextView iconView, TextView orderTitle, TextView orderedTime, TextView orderedTitle,
      TextView priceTitle, TextView price, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permanent = expiredTime;
    this.permanentLabel = expiredTitle;
    this.period = iconView;
    this.effectiveTimeView = orderedTime;
    this.payOrder = orderedTitle;
    this.price = price;
    this.title = title;
  }

  public abstract void setOrder(@Nullable PurchaseHistoryData.Order order);
}
