/*
 * Binds one purchase-history order to a list row. setOrder stores the order, sets flag bit 1 and
 * requests a rebind. executeBindings then takes and clears the flags, reads the order's fields,
 * formats three timestamps and the price, and writes them into the row's views, hiding the expiry
 * views for permanent orders. The constructor maps twelve slots, passes eleven to the
 * PurchaseOrderBinding parent and keeps slot 0 as the root layout. It then calls invalidateAll, so
 * a first pass runs even before any order is set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.util.DateUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.pay.PurchaseHistoryData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.main.BindingIds;

public class PurchaseItemBinding extends PurchaseOrderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 8 to 11 of the twelve are listed by id here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    // view dirty flag
    public long dirtyFlags = -1;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[8], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[1]);
        // Clears the tags of the root and of every view that executeBindings writes to.
        this.permanent.setTag(null);
        this.permanentLabel.setTag(null);
        this.period.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.effectiveTimeView.setTag(null);
        this.payOrder.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // rebind special case
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.effective_title, 9);
        sViewsWithIds.put(R.id.purchase_title, 10);
        sViewsWithIds.put(R.id.order_title, 11);
    }

    @Override
    public void setOrder(PurchaseHistoryData.Order order) {
        this.mOrder = order;
        synchronized (this) {
            // Bit 1 means the order changed and invalidateAll uses bit 2; executeBindings reacts
            // to either through the mask 0x3.
            dirtyFlags |= 1L;
        }
        // Notifies observers of the order property, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.order);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCache;
        synchronized (this) {
            // Copy and clear under the lock, so a setOrder that arrives during this pass sets a
            // fresh bit and causes another pass rather than being lost.
            dirtyFlagsCache = dirtyFlags;
            dirtyFlags = 0;
        }
        int permanent = 0;
        long expiredTime = 0;
        float fee = 0f;
        String productName = null;
        String permanent1 = null;
        long orderTime = 0;
        int expiredView1 = 0;
        String expiredStr = null;
        String orderStr = null;
        String orderNo = null;
        String currency = null;
        long effectiveTime = 0;
        String effectiveStr = null;
        String feeStr = null;
        // Read once into a local, so the whole pass works from a single order reference.
        PurchaseHistoryData.Order orderCache = this.mOrder;
        // order changed or full rebind requested
        if ((dirtyFlagsCache & 0x3L) != 0) {
            // With no order, every value keeps its default: the times stay 0 and the strings stay
            // null, so the three dates are formatted from 0 and the text views receive null.
            if (orderCache != null) {
                permanent1 = orderCache.isPermanent();
                expiredTime = orderCache.getExpiredTime();
                orderTime = orderCache.getOrderedTime();
                productName = orderCache.getProductName();
                effectiveTime = orderCache.getEffectiveTime();
                fee = orderCache.getFee();
                orderNo = orderCache.getOrderNo();
                currency = orderCache.getCurrency();
            }
            // Only the exact string "Y" counts as permanent; null or any other value gives 0.
            permanent = "Y".equals(permanent1) ? 1 : 0;
            // All three timestamps use the same minute-precision pattern.
            expiredStr = DateUtils.convertLongToTime(expiredTime, "yyyy-MM-dd HH:mm");
            orderStr = DateUtils.convertLongToTime(orderTime, "yyyy-MM-dd HH:mm");
            effectiveStr = DateUtils.convertLongToTime(effectiveTime, "yyyy-MM-dd HH:mm");
            // Adds a space between currency and fee; e.g. currency "USD" and fee 9.99f end up as
            // "USD 9.99" in feeStr.
            currency = currency + " ";
            if ((dirtyFlagsCache & 0x3L) != 0) {
                dirtyFlagsCache |= (permanent != 0) ? 0x8L : 0x4L;
            }
            // permanent orders hide the expiry
            expiredView1 = permanent != 0 ? View.GONE : View.VISIBLE;
            // Concatenating a float uses Java's float-to-string form, so a fee of 10f shows as
            // "10.0".
            feeStr = currency + fee;
        }
        // Views are only touched when a bit in 0x3 was set; otherwise the pass leaves the row as
        // it was.
        if ((dirtyFlagsCache & 0x3L) != 0) {
            // Field names and contents cross over here: the permanent view shows the effective
            // time, period shows the expiry time and effectiveTimeView shows the order time.
            TextViewBindingAdapter.setText(this.permanent, effectiveStr);
            // Both expiry views share one visibility: GONE when permanent is 1, VISIBLE otherwise.
            this.permanentLabel.setVisibility(expiredView1);
            this.period.setVisibility(expiredView1);
            TextViewBindingAdapter.setText(this.period, expiredStr);
            TextViewBindingAdapter.setText(this.payOrder, orderNo);
            TextViewBindingAdapter.setText(this.price, feeStr);
            TextViewBindingAdapter.setText(this.effectiveTimeView, orderStr);
            TextViewBindingAdapter.setText(this.title, productName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the 0x3 mask, so the next pass rewrites every view even if the
            // order is unchanged.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the order variable is accepted, and the cast throws ClassCastException if some
        // other type is passed for that id. Any other id returns false.
        if (BindingIds.order == variableId) {
            setOrder((PurchaseHistoryData.Order) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind here.
        return false;
    }
}
