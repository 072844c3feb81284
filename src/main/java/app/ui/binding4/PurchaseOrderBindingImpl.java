/*
 * Binds one PurchaseHistoryData.Order to the views of a purchase-history item. setOrder stores the
 * order, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags. When either bit is set, it reads the order, formats
 * its three timestamps and its price, and writes them to the views. An isPermanent value of "Y"
 * hides two of them.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.common.util.DateUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.pay.PurchaseHistoryData;

import app.ui.core.BindingIds;

public class PurchaseOrderBindingImpl extends PurchaseHistoryItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only four ids are listed, for slots 8 to 11. Slot 0 is the root and slots 1 to 7 are
        // read from the same twelve-slot array, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.effective_title, 9);
        sViewsWithIds.put(R.id.purchase_title, 10);
        sViewsWithIds.put(R.id.order_title, 11);
    }
    /**
     * The ConstraintLayout taken from slot 0, the root of this layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public PurchaseOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12
                , sIncludes, sViewsWithIds));
    }
    public PurchaseOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass constructor's order, not slot order. Most are TextViews,
        // so a misordered slot still compiles but shows text in the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the tags on the root and on each view that executeBindings writes, before
        // setRootTag attaches this binding to the root.
        this.permanent.setTag(null);
        this.permanentLabel.setTag(null);
        this.period.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.payOrder.setTag(null);
        this.price.setTag(null);
        this.purchase.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set, because its initializer runs once the superclass
        // constructor returns. This call then replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the order id is accepted. Any other id returns false without changes, and a
            // value that is not a PurchaseHistoryData.Order makes the cast throw
            // ClassCastException.
            if (BindingIds.order == variableId) {
                setOrder((PurchaseHistoryData.Order) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable PurchaseHistoryData.Order Order) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 reads the new order. Null is allowed and binds the default values.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the order changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(BindingIds.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setOrder that arrives during this pass
        // sets bit 0x1 again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currency = null;
        java.lang.String permanentEnum = null;
        java.lang.String payOrderString = null;
        java.lang.String orderedTimeString = null;
        java.lang.String currencyPrefix = null;
        java.lang.String priceString = null;
        float fee = 0;
        long effectiveTime = 0;
        long pOrderedTime = 0;
        long pExpiredTime = 0;
        com.zalsaro.network.bean.pay.PurchaseHistoryData.Order order = mOrder;
        java.lang.String productName = null;
        java.lang.String expiredTimeString = null;
        int permanentViewVISIBLEInt3PermanentViewGONEInt4 = 0;
        java.lang.String effectiveTimeString = null;
        boolean permanentViewTrue = false;

        // Mask 0x3 covers both the order bit and the invalidate-all bit, so either one recomputes
        // every value. With a null order the strings stay null and the times and fee stay zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.isPermanent()
                    permanentEnum = order.isPermanent();
                    // read order.expiredTime
                    pExpiredTime = order.getExpiredTime();
                    // read order.orderedTime
                    pOrderedTime = order.getOrderedTime();
                    // read order.productName
                    productName = order.getProductName();
                    // read order.effectiveTime
                    effectiveTime = order.getEffectiveTime();
                    // read order.fee
                    fee = order.getFee();
                    // read order.orderNo
                    payOrderString = order.getOrderNo();
                    // read order.currency
                    currency = order.getCurrency();
                }


                // read order.isPermanent() == "Y"
                permanentViewTrue = ("Y").equals(permanentEnum);
            // The comparison above is exact and case-sensitive: "Y" gives true, while "y", "N" or
            // null give false. The result is recorded as bit 0x8 (true) or 0x4 (false) in the
            // local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(permanentViewTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read DateUtils.convertLongToTime(order.expiredTime, "yyyy-MM-dd HH:mm")
                expiredTimeString = DateUtils.convertLongToTime(pExpiredTime, "yyyy-MM-dd HH:mm");
                // read DateUtils.convertLongToTime(order.orderedTime, "yyyy-MM-dd HH:mm")
                orderedTimeString = DateUtils.convertLongToTime(pOrderedTime, "yyyy-MM-dd HH:mm");
                // read DateUtils.convertLongToTime(order.effectiveTime, "yyyy-MM-dd HH:mm")
                effectiveTimeString = DateUtils.convertLongToTime(effectiveTime, "yyyy-MM-dd HH:mm");
                // read (currency) + (" ")
                currencyPrefix = (currency) + (" ");
            // read permanentViewTrue ? View.GONE : View.VISIBLE
            permanentViewVISIBLEInt3PermanentViewGONEInt4 = ((permanentViewTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (currencyPrefix) + (fee)
                priceString = (currencyPrefix) + (fee);
        }
        // permanent gets the effective time, period gets the expired time and purchase gets the
        // ordered time. For "Y", permanentLabel and period become GONE; otherwise they become
        // VISIBLE. The price is the currency, a space and the fee, so "USD" and 9.99f give "USD
        // 9.99".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.permanent, effectiveTimeString);
            this.permanentLabel.setVisibility(permanentViewVISIBLEInt3PermanentViewGONEInt4);
            this.period.setVisibility(permanentViewVISIBLEInt3PermanentViewGONEInt4);
            TextViewBindingAdapter.setText(this.period, expiredTimeString);
            TextViewBindingAdapter.setText(this.payOrder, payOrderString);
            TextViewBindingAdapter.setText(this.price, priceString);
            TextViewBindingAdapter.setText(this.purchase, orderedTimeString);
            TextViewBindingAdapter.setText(this.title, productName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): order.isPermanent() == "Y" ? View.GONE : View.VISIBLE
        flag 3 (0x8L): order.isPermanent() == "Y" ? View.GONE : View.VISIBLE
    flag mapping end*/
}
