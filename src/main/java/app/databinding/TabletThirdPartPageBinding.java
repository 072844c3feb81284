/*
 * Fixes the view fields and the profile variable shared by the tablet member page. A concrete
 * subclass finds the views, passes them to the constructor and supplies setProfile, while this
 * class binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.tordaria.UserProfileData;

/** Base of another member's tablet page (tablet_activity_third_part_page): avatar, name, about, counts, the follow button and the tabs of their content. */
public abstract class TabletThirdPartPageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView followState;

  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected UserProfileData.Profile mProfile;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking, and the views
   * are stored as given, in this parameter order.
   */
  protected TabletThirdPartPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar,
      ImageView back,
      RelativeLayout container,
      TextView followState,
      SuperTabLayoutView tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.container = container;
    this.followState = followState;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setProfile(@Nullable UserProfileData.Profile profile);

  /**
   * Returns mProfile as currently held; this class never writes it.
   */
  @Nullable
  public UserProfileData.Profile getProfile() {
    return mProfile;
  }
}
