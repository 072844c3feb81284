/*
 * Holds one purchase row's views and the order shown in it. The bound order lives in mOrder, which
 * setOrder in a subclass fills and getOrder reads.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseHistoryData;

/** Base of one order of the purchase history (item_purchase_history). */
public abstract class PurchaseHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView permanent;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView permanentLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final TextView payOrder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @Bindable
  protected PurchaseHistoryData.Order mOrder;

  /**
   * Eleven views arrive but eight are stored, and the field names differ from the argument names.
   * permanent takes effectiveTime, period takes expiredTime, permanentLabel takes expiredTitle,
   * purchase takes orderedTime, payOrder takes orderNo, price takes fee and title takes
   * productName.
   */
  protected PurchaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView effectiveTitle,
      TextView effectiveTime,
      TextView expiredTime,
      TextView expiredTitle,
      ImageView icon,
      TextView orderTitle,
      TextView orderedTime,
      TextView orderNo,
      TextView purchaseTitle,
      TextView fee,
      TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permanent = effectiveTime;
    this.period = expiredTime;
    this.permanentLabel = expiredTitle;
    this.icon = icon;
    this.purchase = orderedTime;
    this.payOrder = orderNo;
    this.price = fee;
    this.title = productName;
  }

  public abstract void setOrder(@Nullable PurchaseHistoryData.Order order);

  @Nullable
  public PurchaseHistoryData.Order getOrder() {
    return mOrder;
  }
}
