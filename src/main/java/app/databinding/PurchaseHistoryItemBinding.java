/*
 * Declares the abstract binding for a purchase history list item. It stores the seven text views
 * that show order values, such as id, time, price, status, package, amount and date, as fields. It
 * also holds the current order and declares setOrder so a concrete binding can push a
 * PurchaseHistoryData.Order into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseHistoryData;

public abstract class PurchaseHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderIdText;
    @NonNull
    public final TextView orderTimeText;
    @NonNull
    public final TextView orderPriceText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final TextView orderPackageText;
    @NonNull
    public final TextView orderAmountText;
    @NonNull
    public final TextView orderDateText;
    /**
     * A public, non-final field, so a subclass's setOrder can assign the current order here.
     */
    public PurchaseHistoryData.Order order;

    /**
     * Receives eleven views in this argument order. The card and the label and title text views
     * are passed in but only the seven value text views become fields.
     */
    public PurchaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView orderIdLabel
            , TextView orderIdText
            , TextView orderTimeText
            , TextView orderPriceText
            , TextView orderStatusTitle
            , TextView orderStatusText
            , TextView orderPackageText
            , TextView orderAmountTitle
            , TextView orderAmountText
            , TextView orderDateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderIdText = orderIdText;
        this.orderTimeText = orderTimeText;
        this.orderPriceText = orderPriceText;
        this.orderStatusText = orderStatusText;
        this.orderPackageText = orderPackageText;
        this.orderAmountText = orderAmountText;
        this.orderDateText = orderDateText;
    }

    /**
     * @param order The new value.
     */
    public abstract void setOrder(@Nullable PurchaseHistoryData.Order order);

}
