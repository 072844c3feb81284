/*
 * Holds direct references to the change-password screen's root and its three password fields. It
 * also holds one checkbox per field and the submit view. A subclass passes the inflated views once
 * through the constructor, after which every field is final.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the change-password screen (activity_change_password): the three password fields, their show / hide switches and submit. */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final CheckBox confirmPasswordToggle;

  @NonNull
  public final CheckBox currentPasswordToggle;

  @NonNull
  public final CheckBox newPasswordToggle;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView submitButton;

  /**
   * Order matters: the EditTexts arrive as confirm, then current, then new after the three
   * checkboxes, while the checkboxes arrive as confirm, current, new. Swapping two arguments of
   * the same type compiles but wires the wrong view. Each hide-named checkbox is stored in the
   * matching toggle field.
   */
  protected ChangePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      EditText confirmPassword,
      EditText currentPassword,
      CheckBox hideConfirmPassword,
      CheckBox hideCurrentPassword,
      CheckBox hideNewPassword,
      EditText newPassword,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.confirmPasswordToggle = hideConfirmPassword;
    this.currentPasswordToggle = hideCurrentPassword;
    this.newPasswordToggle = hideNewPassword;
    this.newPassword = newPassword;
    this.submitButton = submit;
  }
}
