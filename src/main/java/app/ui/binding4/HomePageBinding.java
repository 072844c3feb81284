package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.tordaria.UserProfileData;

/** Base of the member's page (news_person_center_activity_homepage): name, about, fans / likes / following counts, edit and the content tabs. */
public abstract class HomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView praiseView;

  @NonNull
  public final SuperTabLayoutView tabLayout;

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected UserProfileData.Profile mProfile;

  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView editView,
      TextView fansView,
      TextView followView,
      TextView introView,
      TextView nameView,
      TextView praiseView,
      SuperTabLayoutView tabLayout,
      RelativeLayout topBackground,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editView = editView;
    this.fansView = fansView;
    this.followView = followView;
    this.introView = introView;
    this.nameView = nameView;
    this.praiseView = praiseView;
    this.tabLayout = tabLayout;
    this.topBackground = topBackground;
    this.viewPager = viewPager;
  }

  public abstract void setProfile(@Nullable UserProfileData.Profile profile);

  @Nullable
  public UserProfileData.Profile getProfile() {
    return mProfile;
  }
}
