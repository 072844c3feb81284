/*
 * Holds one purchase together with its order id and product type as a plain mutable record; the
 * fields are public, so the getters and direct field access return the same values.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.zalsaro.common.pay.ProductType;

public class GooglePlayLocalData {

    public Purchase purchase;
    public ProductType  subscribeType;
    public String orderId;

    /**
     * Only the order id is marked non-null; the purchase and the type are stored exactly as
     * passed, with no checks.
     */
    public GooglePlayLocalData(@NonNull String orderId,Purchase purchage,ProductType type) {
        this.purchase = purchage;
        this.subscribeType = type;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ProductType getSubscribeType() {
        return subscribeType;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    @Override
    public String toString() {
        return "GooglePlayLocalData{" +
                "purchase=" + purchase +
                ", subscribeType=" + subscribeType +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
