/*
 * Binds the subscription detail layout: product name, expiry text and poster follow the
 * subscription variable, and an included common toolbar is bound alongside them. setSubscription
 * stores the value, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 and also
 * invalidates the toolbar, and a toolbar change sets bit 0. executeBindings takes and clears the
 * flags under the lock, updates the three views when bit 1 or 2 is set, and then always runs the
 * toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.common.util.DateUtils;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.pay.SubscriptionResultData;

import app.ui.binding2.ViewBindings;
import app.ui.home.BindingIds;

public class SubscriptionDetailBindingImpl extends SubscriptionDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The include table matches the twelve binding slots. The toolbar include sits inside the
        // view at slot 0 and its binding is placed in slot 4.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4},
                new int[]{com.zalsaro.common.R.layout.common_toolbar});
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by id. Slots 1 to 3 (poster, product name, expiry) have no
        // entry, so they are found by binding tags, which the constructor clears.
        viewsWithIds.put(R.id.my_subscription_views, 5);
        viewsWithIds.put(R.id.my_subscription_title, 6);
        viewsWithIds.put(R.id.line, 7);
        viewsWithIds.put(R.id.group, 8);
        viewsWithIds.put(R.id.tab_layout, 9);
        viewsWithIds.put(R.id.view_pager, 10);
        viewsWithIds.put(R.id.tips, 11);
    }

    // bit 0: toolbar changed, bit 1: subscription changed, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public SubscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the highest mapped slot, 11, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public SubscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding local field 0, observed through
        // onFieldChange.
        super(bindingComponent, root, 1
                , (Group) bindings[8]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RoundedImageView) bindings[1]
                , (SuperTabLayoutView) bindings[9]
                , (TextView) bindings[11]
                , (CommonToolbarBinding) bindings[4]
                , (ViewPager) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productNameText.setTag(null);
        this.expiryDateText.setTag(null);
        this.posterImage.setTag(null);
        // Makes the toolbar a contained binding so it rebinds with this binding and reports
        // changes to it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. The toolbar is invalidated too, so the first pass after
            // construction writes every view.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while only the toolbar has unapplied bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SubscriptionResultData.Subscription subscriptionLocal = subscription;
        // These locals keep their defaults when the subscription or its parts are null: timeMillis
        // stays 0 and the strings stay null.
        long timeMillis = 0;
        String poster = null;

        String expiryDateStr = null;

        String productNamStr = null;

        // Mask 0x6 combines subscription changed (0x2) and invalidate all (0x4). A toolbar-only
        // change leaves 0x1, and 0x1 & 0x6 = 0, so the pass skips these views and only runs the
        // toolbar bindings below.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            SubscriptionResultData.Subscription.ProductTime subscriptionProductTime = null;
            SubscriptionResultData.Subscription.Product subscriptionGetProduct = null;
            if (subscriptionLocal != null) {
                subscriptionProductTime = subscriptionLocal.getProductTime();
                subscriptionGetProduct = subscriptionLocal.getProduct();
            }

            // Product time and product are checked separately. A subscription with a product but
            // no product time still shows its name and poster, and the date is formatted from 0.
            if (subscriptionProductTime != null) {
                timeMillis = subscriptionProductTime.getExpiredTime();
            }

            if (subscriptionGetProduct != null) {
                poster = subscriptionGetProduct.getPoster();
                productNamStr = subscriptionGetProduct.getProductName();
            }
            // The expiry text is built even when the subscription is null. It is the
            // purchase_package_in_use string followed by timeMillis formatted with the pattern
            // dd/MM/yyyy.
            expiryDateStr = expiryDateText.getResources().getString(R.string.purchase_package_in_use)
                    + DateUtils.convertLongToTime(timeMillis, "dd/MM/yyyy");
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNamStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateText, expiryDateStr);
            // The poster URL, which may be null, is passed to ViewBindings.loadImage along with a
            // placeholder drawable resolved from the poster view's context.
            ViewBindings.loadImage(
                    this.posterImage
                    , poster
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(posterImage.getContext(), R.drawable.placeholder_banner_1500x840)
            );
        }
        // Runs on every pass, outside the mask, so toolbar changes are applied even when the
        // subscription did not change.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; no other local fields exist.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((CommonToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeToolbar(CommonToolbarBinding Toolbar, int fieldId) {
        // Only a change with id BindingIds.toolbar sets bit 0. Returning true lets ViewDataBinding
        // request a rebind.
        if (fieldId == BindingIds.toolbar) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSubscription(@Nullable SubscriptionResultData.Subscription subscription) {
        // The field is assigned before the flag is set, so the rebind reads the new value. A null
        // subscription is allowed and yields null name and poster plus the expiry text for time 0.
        this.subscription = subscription;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.subscription);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the lifecycle owner keeps the included toolbar bound to the same lifecycle as
        // this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the subscription id is accepted. Any other id returns false so the caller knows
        // this layout lacks that variable.
        if (BindingIds.subscription == variableId) {
            setSubscription((SubscriptionResultData.Subscription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
