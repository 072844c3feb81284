/*
 * Binds a UserProfileData.Profile into the tablet home page and exposes the page's fixed views as
 * public fields. setProfile, called directly or through setVariable with BindingIds.profile,
 * stores the profile and raises bit 0x1, while invalidateAll raises bit 0x2. executeBindings
 * snapshots and clears the flags under the lock. If either bit was set, it writes the nickname,
 * the about-me text and the three counts into five tagged text views. A null profile clears all
 * five texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.tordaria.UserProfileData;

import app.ui.home.BindingIds;

/** Binding for tablet_activity_home_page: the signed-in member's page (avatar, name, about, fans / following / likes counts that open their lists, edit info) over the tabs of their content. */
public class TabletActivityHomePageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 6 to 14, after the root (slot 0) and the five tagged text views
    // (slots 1 to 5), so mapBindings needs 15 slots.
    sViewsWithIds.put(R.id.top_background, 6);
    sViewsWithIds.put(R.id.back_button, 7);
    sViewsWithIds.put(R.id.avatar, 8);
    sViewsWithIds.put(R.id.edit_info, 9);
    sViewsWithIds.put(R.id.fans, 10);
    sViewsWithIds.put(R.id.follower_count, 11);
    sViewsWithIds.put(R.id.praise, 12);
    sViewsWithIds.put(R.id.tab_layout, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
  }

  @NonNull
  public final RoundedImageView avatar;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView editInfoView;
  @NonNull
  public final LinearLayout fansView;
  @NonNull
  public final LinearLayout followersView;
  @NonNull
  public final LinearLayout praisesView;
  @NonNull
  public final SuperTabLayoutView tabLayout;
  @NonNull
  public final RelativeLayout topBackground;
  @NonNull
  public final ViewPager viewPager;
  @Bindable
  protected UserProfileData.Profile mProfile;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  /**
   * Starts at -1, a nonzero value, so hasPendingBindings reports true from construction on.
   */
  private long mDirtyFlags = -1;

  public TabletActivityHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TabletActivityHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.avatar = (RoundedImageView) bindings[8];
    this.backButton = (ImageView) bindings[7];
    this.editInfoView = (TextView) bindings[9];
    this.fansView = (LinearLayout) bindings[11];
    this.followersView = (LinearLayout) bindings[10];
    this.praisesView = (LinearLayout) bindings[12];
    this.tabLayout = (SuperTabLayoutView) bindings[13];
    this.topBackground = (RelativeLayout) bindings[6];
    this.viewPager = (ViewPager) bindings[14];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, separate from the profile bit 0x1, and executeBindings tests
      // both with mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingIds.profile == variableId) {
      // A value of the wrong type makes this cast throw ClassCastException rather than return
      // false.
      setProfile((UserProfileData.Profile) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProfile(@Nullable UserProfileData.Profile profile) {
    this.mProfile = profile;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on the profile property before scheduling the rebind that reads mProfile.
    notifyPropertyChanged(BindingIds.profile);
    super.requestRebind();
  }

  @Nullable
  public UserProfileData.Profile getProfile() {
    // Returns the last profile set, which may not be on screen yet if a rebind is still pending.
    return mProfile;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and reset in one locked step, so a setProfile arriving during the pass
      // sets a fresh bit and triggers another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserProfileData.Profile profile = this.mProfile;
    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so all five views are written even
    // when no profile was ever set. In that case they receive null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, profile != null ? profile.getNickName() : null);
      TextViewBindingAdapter.setText(this.mboundView2, profile != null ? profile.getAboutMe() : null);
      // Counts are turned into strings with String.valueOf, so a fans count of 12 shows as "12". A
      // null profile gives null text, not "0".
      TextViewBindingAdapter.setText(this.mboundView3, profile != null ? String.valueOf(profile.getFansCount()) : null);
      TextViewBindingAdapter.setText(this.mboundView4, profile != null ? String.valueOf(profile.getSubscribeCount()) : null);
      TextViewBindingAdapter.setText(this.mboundView5, profile != null ? String.valueOf(profile.getPraiseCount()) : null);
    }
  }
}
