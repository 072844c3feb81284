/*
 * Abstract binding base for the edit-info dialog layout. It keeps the included title bar binding
 * and two bindable values, the Dialog and a UserProfileState, each with a getter here and a setter
 * that the concrete binding implements.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.profile.UserProfileState;

/** Binding for tablet_dialog_edit_info: one row per profile value, each showing the value the bound UserProfileState holds (and following its changes). */
public abstract class EditInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  @Bindable
  protected UserProfileState mUserProfile;

  protected EditInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }

  /**
   * Left abstract like setDialog: the concrete binding stores the profile, marks it dirty and
   * decides which rows to rebind. getUserProfile only returns the stored field, or null before any
   * profile is set.
   */
  public abstract void setUserProfile(@Nullable UserProfileState userProfile);

  @Nullable
  public UserProfileState getUserProfile() {
    return mUserProfile;
  }
}
