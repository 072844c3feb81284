/*
 * Base binding for one row of a purchase-history list. It holds typed references to the row's text
 * and image views and a slot for the order the row shows. A subclass passes the views in once the
 * layout has been mapped. The constructor keeps eight of those views in final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseHistoryData;

public abstract class AbstractPurchaseItemBinding extends ViewDataBinding {
    public final TextView effectiveTime;
    public final TextView permanentLabel;
    public final TextView expiredTime;
    public final ImageView orderNo;
    public final TextView price;
    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public PurchaseHistoryData.Order order;
    public final TextView orderedTime;
    public final TextView productName;
    public final TextView purchaseTitle;

    /**
     * The effectiveTitle, orderTitle and productTitle views are accepted but not kept, and the
     * permanent argument is stored as permanentLabel.
     */
    public AbstractPurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView effectiveTitle, TextView effectiveTime, TextView permanent, TextView expiredTime,
            ImageView orderNo, TextView orderTitle, TextView price, TextView orderedTime,
            TextView productTitle, TextView productName, TextView purchaseTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectiveTime = effectiveTime;
        this.permanentLabel = permanent;
        this.expiredTime = expiredTime;
        this.orderNo = orderNo;
        this.price = price;
        this.orderedTime = orderedTime;
        this.productName = productName;
        this.purchaseTitle = purchaseTitle;
    }
}
