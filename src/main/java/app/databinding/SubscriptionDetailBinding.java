/*
 * Declares the abstract binding for a subscription detail screen. It stores the divider line,
 * product name and expiry date texts, the poster image and the included toolbar binding as fields,
 * and holds the subscription being shown. setSubscription is declared for a concrete binding to
 * push a SubscriptionResultData.Subscription into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;

public abstract class SubscriptionDetailBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView expiryDateText;
    @NonNull
    public final RoundedImageView posterImage;
    /**
     * Binding of the included common toolbar layout, not a plain view. The subclass forwards
     * invalidation, lifecycle and execution calls to it.
     */
    @NonNull
    public final CommonToolbarBinding toolbar;
    /**
     * A public, non-final field, so a subclass's setSubscription can store the current
     * subscription here.
     */
    public SubscriptionResultData.Subscription subscription;

    /**
     * Receives eleven views in this argument order. Only five are stored, and the parameter named
     * line is the one kept as divider.
     */
    public SubscriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group group
            , View line
            , TextView myPackageTitle
            , ConstraintLayout myPackageViews
            , TextView productNameText
            , TextView expiryDateText
            , RoundedImageView posterImage
            , SuperTabLayoutView tabLayout
            , TextView tips
            , CommonToolbarBinding toolbar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field name differs from the parameter: divider receives the view passed as line,
        // which the subclass takes from the slot mapped to R.id.line.
        this.divider = line;
        this.productNameText = productNameText;
        this.expiryDateText = expiryDateText;
        this.posterImage = posterImage;
        this.toolbar = toolbar;
    }

    /**
     * @param subscription The new value.
     */
    public abstract void setSubscription(@Nullable SubscriptionResultData.Subscription subscription);

}
