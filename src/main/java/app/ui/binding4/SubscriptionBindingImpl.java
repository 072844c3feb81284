/*
 * Fills the subscription screen from a Subscription: the status block, product name, expiry line
 * and poster image. setSubscription stores the object, sets a dirty bit and requests a rebind.
 * executeBindings swaps out the bits under a lock and, when the subscription or invalidateAll bit
 * is set, reads the product and its time. It builds the expiry text from a string resource plus a
 * dd/MM/yyyy date, and loads the poster through BindingAdapters.setImage with a banner
 * placeholder. A null subscription hides the status layout.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.util.DateUtils;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.widget.MarqueeTextView;

import app.ui.BindingIds;
import app.ui.binding3.BindingAdapters;

public class SubscriptionBindingImpl extends SubscriptionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The toolbar, title, tab layout, pager and tips are found by id in
        // slots 6 to 10; slots 0 to 5 are tagged views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.my_subscription_title, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.tips, 10);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public SubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Eleven slots: 0 is the scrolling root, 1 the inner LinearLayout, 2 the status layout, 3
        // the poster, 4 the product name and 5 the expiry text, followed by the id-found views.
        // Each cast must match what mapBindings placed at that index.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (MarqueeTextView) bindings[4]
            , (TextView) bindings[5]
            , (RoundedImageView) bindings[3]
            , (SuperTabLayoutView) bindings[8]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (ViewPager) bindings[9]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusLayout.setTag(null);
        this.productName.setTag(null);
        this.expireText.setTag(null);
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the invalidateAll bit 0x2 and schedules a rebind.
     */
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

    /**
     * Only the subscription id is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.subscription == variableId) {
            setSubscription((com.zalsaro.network.bean.pay.SubscriptionResultData.Subscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(
            @Nullable SubscriptionResultData.Subscription Subscription) {
        // Bit 0x1 is set under the lock executeBindings reads, so a change that lands mid-pass is
        // kept for the next pass.
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.subscription);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in one locked step before any view work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mSubscriptionProductPoster = null;
        // Starts as View.VISIBLE, so the layout shows whenever a subscription is set, even one
        // without a product or time.
        int mSubscriptionStatusLayoutVisibility = View.VISIBLE;
        String mSubscriptionProductProductName = null;
        String mSubscriptionProductTimeExpiredTimeMyPurchasePackageInUse = null;
        SubscriptionResultData.Subscription subscription = mSubscription;

        if ((dirtyFlags & 0x3L) != 0) {
                    // The product and product time are read only when a subscription is set.
                    // Either may still be null on a non-null subscription, so each is checked
                    // separately below.
                    SubscriptionResultData.Subscription.ProductTime mSubscriptionProductTime = null;
                    SubscriptionResultData.Subscription.Product mSubscriptionProduct = null;
                    if (subscription != null) {
                            mSubscriptionProductTime = subscription.getProductTime();
                            mSubscriptionProduct = subscription.getProduct();
                    }
                    boolean mSubscriptionJavaLangObjectNull = subscription == null;
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (mSubscriptionJavaLangObjectNull) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                    // The expired time defaults to 0 when there is no product time, and that 0 is
                    // still formatted below.
                    long mSubscriptionProductTimeExpiredTime = 0;
                    if (mSubscriptionProductTime != null) {
                        mSubscriptionProductTimeExpiredTime = mSubscriptionProductTime.getExpiredTime();
                    }
                    if (mSubscriptionProduct != null) {
                        mSubscriptionProductPoster = mSubscriptionProduct.getPoster();
                        mSubscriptionProductProductName = mSubscriptionProduct.getProductName();
                    }
                    // the status layout is hidden while there is no subscription
                    if (mSubscriptionJavaLangObjectNull) {
                        mSubscriptionStatusLayoutVisibility = View.GONE;
                    }

                    // The expiry line is the purchase_package_in_use string with the date appended
                    // directly, with no separator added here. For example, an expired time t gives
                    // that string followed by t formatted as dd/MM/yyyy.
                    String mSubscriptionProductTimeExpiredTimeString = DateUtils.convertLongToTime(mSubscriptionProductTimeExpiredTime, "dd/MM/yyyy");
                    mSubscriptionProductTimeExpiredTimeMyPurchasePackageInUse = expireText.getResources().getString(R.string.purchase_package_in_use) + mSubscriptionProductTimeExpiredTimeString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // With no subscription, the product name is set to null and setImage receives
                    // a null poster URL along with the placeholder. The placeholder drawable is
                    // loaded from resources on each pass.
                    this.statusLayout.setVisibility(mSubscriptionStatusLayoutVisibility);
                    TextViewBindingAdapter.setText(this.productName, mSubscriptionProductProductName);
                    TextViewBindingAdapter.setText(this.expireText, mSubscriptionProductTimeExpiredTimeMyPurchasePackageInUse);
                    BindingAdapters.setImage(this.posterImage, mSubscriptionProductPoster,
                            AppCompatResources.getDrawable(this.posterImage.getContext(), R.drawable.placeholder_banner_1500x840));
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): subscription != null
        flag 3 (0x8L): subscription == null
    flag mapping end*/
}
