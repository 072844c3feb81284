/*
 * Declares typed references to a user-profile screen and a bound profile object whose setter a
 * subclass supplies. The references cover the avatar, close button, several profile texts, a tab
 * layout, a content frame, a title and a view pager. The constructor takes sixteen views but keeps
 * only eleven: the card, the three inner linear layouts and the toolbar are accepted and dropped.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView icon;
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvProfile;
    @NonNull
    public final com.zalsaro.common.views.SuperTabLayoutView tabLayout;
    @NonNull
    public final android.widget.FrameLayout contentFragment;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @Bindable
    public com.zalsaro.network.bean.tordaria.UserProfileData.Profile mProfile;

    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView icon
        , android.widget.ImageButton close
        , androidx.cardview.widget.CardView cardView1
        , android.widget.LinearLayout iconLayout
        , android.widget.TextView tvName
        , android.widget.LinearLayout nameLayout
        , android.widget.TextView tvEmail
        , android.widget.TextView tvMobile
        , android.widget.LinearLayout cellLayout
        , android.widget.TextView tvBirthday
        , android.widget.TextView tvProfile
        , com.zalsaro.common.views.SuperTabLayoutView tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout contentFragment
        , android.widget.TextView tvTitle
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // Arguments are stored by parameter name, so a subclass must pass the views in parameter
        // order; the order of the assignments below does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.close = close;
        this.tvBirthday = tvBirthday;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvProfile = tvProfile;
        this.tabLayout = tabLayout;
        this.contentFragment = contentFragment;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    public abstract void setProfile(@Nullable com.zalsaro.network.bean.tordaria.UserProfileData.Profile profile);
}
