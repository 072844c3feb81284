/*
 * Concrete HomePageBinding that fills a profile screen, where five text views show the profile's
 * nickname, about text and fans, following and praise counts. Views 1 to 5 are found by binding
 * tag and views 6 to 10 by id. setProfile stores the profile, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings copies and clears the flags under the lock, then rewrites all five texts
 * when bit 0x1 or 0x2 is set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.tordaria.UserProfileData;

import app.mobile.ui.BindingIds;

public class NewsPersonCenterActivityHomepageBinding extends HomePageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the views without expressions are mapped by id; indexes 1 to 5 come from binding tags
    // on the five text views.
    sViewsWithIds.put(R.id.top_background, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.edit, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    sViewsWithIds.put(R.id.view_pager, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public NewsPersonCenterActivityHomepageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private NewsPersonCenterActivityHomepageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index to field: 7 back, 8 edit, 3 fans, 5 follow, 2 intro, 1 name, 4 praise, 9 tabs, 6 top
    // background, 10 pager.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (SuperTabLayoutView) bindings[9]
        , (RelativeLayout) bindings[6]
        , (ViewPager) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags that mapBindings used to find the five text views.
    this.nameView.setTag(null);
    this.introView.setTag(null);
    this.fansView.setTag(null);
    this.praiseView.setTag(null);
    this.followView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for a full rebind, and it replaces any pending bits rather than adding to
      // them.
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
      setProfile((UserProfileData.Profile) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfile(@Nullable UserProfileData.Profile profile) {
    this.mProfile = profile;
    synchronized (this) {
      // The OR keeps a pending 0x2, so setting a profile right after construction still yields one
      // full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.profile);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released; a setProfile arriving now sets bit 0x1 again and schedules
    // another rebind, so no change is lost.
    UserProfileData.Profile profile = this.mProfile;
    // Counts pass through String.valueOf, so a fans count of 1200 shows as 1200; with a null
    // profile all five texts are set to null and appear empty.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, profile != null ? profile.getNickName() : null);
      TextViewBindingAdapter.setText(this.introView, profile != null ? profile.getAboutMe() : null);
      TextViewBindingAdapter.setText(this.fansView, profile != null ? String.valueOf(profile.getFansCount()) : null);
      TextViewBindingAdapter.setText(this.followView, profile != null ? String.valueOf(profile.getSubscribeCount()) : null);
      TextViewBindingAdapter.setText(this.praiseView, profile != null ? String.valueOf(profile.getPraiseCount()) : null);
    }
  }
}
