/*
 * Base for the forgot-password dialog binding. It keeps the email and phone radio buttons and the
 * nested top bar binding as fields, holds the dialog variable, and leaves setDialog to a subclass
 * that marks it dirty and rebinds.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ForgetPwDialogBinding extends ViewDataBinding {
  public final RadioButton forgetPwEmail;

  public final RadioButton forgetPwPhone;

  public final TopContainerBinding topContainer;

  public Dialog mDialog;

  /**
   * The subclass supplies these views in this order from fixed slots of its bindings array, so any
   * reorder must be made in both places.
   */
  public ForgetPwDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etPhone, EditText etVerify, RadioButton forgetPwEmail,
      RadioButton forgetPwPhone, LinearLayout phoneContainer, RadioGroup radioGroup,
      TopContainerBinding topContainer, TextView tvArea, TextView tvGetCode, TextView tvSubmit,
      LinearLayout typeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPwEmail = forgetPwEmail;
    this.forgetPwPhone = forgetPwPhone;
    this.topContainer = topContainer;
  }

  public abstract void setDialog(Dialog dialog);
}
