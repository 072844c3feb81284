/*
 * Binds the edit-info dialog: five TextViews show nickname, phone, email, birthday and a gender
 * label taken from a UserProfileState, under an included title bar. setDialog and setUserProfile
 * store their value, mark a dirty bit and request a rebind. Each of the profile's five
 * ObservableFields is registered as a local field, so a change to any of them reaches
 * onFieldChange and schedules another pass. executeBindings reads the flags under the lock,
 * configures the title bar, re-registers the observables and rewrites all five texts before
 * running the title bar's own bindings.
 */
package app.tablet.login;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.tablet_login.R;

import app.user.profile.UserProfileState;

public class TabletDialogEditInfoBinding extends EditInfoDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 to 5 are the tagged TextViews and 6 is the included title bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"tablet_dialog_top_container"},
        new int[] {6},
        new int[] {R.layout.tablet_dialog_top_container});
    sViewsWithIds = null;
  }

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
   * Bits: 0x1 dialog, 0x2 user profile, 0x4 an observed profile field changed, 0x8 full refresh.
   */
  private long mDirtyFlags = -1;

  public TabletDialogEditInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TabletDialogEditInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields, one for each ObservableField registered in executeBindings at ids 0 to 4.
    super(bindingComponent, root, 5
        , (TopContainerBinding) bindings[6]);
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
    setContainedBinding(this.topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    topContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariableIds.dialog == variableId) {
      setDialog((Dialog) variable);
    } else if (BindingVariableIds.userProfile == variableId) {
      setUserProfile((UserProfileState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable Dialog dialog) {
    this.mDialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.dialog);
    super.requestRebind();
  }

  @Override
  public void setUserProfile(@Nullable UserProfileState userProfile) {
    this.mUserProfile = userProfile;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.userProfile);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 4 are exactly the observables registered in executeBindings. A notification for any
    // of them sets 0x4, and returning true lets the base class request a rebind.
    if (localFieldId <= 4 && fieldId == BindingVariableIds._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Dialog dialog = this.mDialog;
    UserProfileState userProfile = this.mUserProfile;
    if ((dirtyFlags & 0x8L) != 0) {
      this.topContainer.setShowBack(Boolean.TRUE);
      this.topContainer.setTitle(getRoot().getResources().getString(R.string.edit_info_title));
    }
    // Mask 0x9 covers the dialog bit and the full-refresh bit, so the dialog is forwarded on
    // either; a profile-only change (0x2) leaves the title bar's dialog alone.
    if ((dirtyFlags & 0x9L) != 0) {
      this.topContainer.setDialog(dialog);
    }
    // A null profile yields null observables, so each slot's listener is dropped and every text
    // becomes null instead of the code failing.
    ObservableField<String> nickName = userProfile != null ? userProfile.getNickName() : null;
    ObservableField<String> phone = userProfile != null ? userProfile.getPhone() : null;
    ObservableField<String> email = userProfile != null ? userProfile.getEmail() : null;
    ObservableField<String> birthday = userProfile != null ? userProfile.getBirthday() : null;
    ObservableField<Boolean> isMale = userProfile != null ? userProfile.isMale() : null;
    // Registering on every pass, not only when 0x2 is set, moves the listeners onto a swapped
    // profile's new fields; the slot numbers must match the ids checked in onFieldChange.
    updateRegistration(0, nickName);
    updateRegistration(1, phone);
    updateRegistration(2, email);
    updateRegistration(3, birthday);
    updateRegistration(4, isMale);
    // Texts are recomputed on every pass, whichever bit triggered it.
    Boolean male = isMale != null ? isMale.get() : null;
    TextViewBindingAdapter.setText(this.mboundView1, nickName != null ? nickName.get() : null);
    TextViewBindingAdapter.setText(this.mboundView2, phone != null ? phone.get() : null);
    TextViewBindingAdapter.setText(this.mboundView3, email != null ? email.get() : null);
    TextViewBindingAdapter.setText(this.mboundView4, birthday != null ? birthday.get() : null);
    // Gender label: TRUE picks edit_info_male, FALSE picks edit_info_female, and a null value
    // leaves the TextView empty.
    TextViewBindingAdapter.setText(this.mboundView5, male == null ? null
        : getRoot().getResources().getString(male ? R.string.edit_info_male : R.string.edit_info_female));
    executeBindingsOn(topContainer);
  }
}
