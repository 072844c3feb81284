/*
 * Abstract binding base for the sign-up dialog layout. The constructor receives every view of the
 * layout, but this class keeps only five of them in public fields, plus the bound Dialog, whose
 * setter the concrete binding implements.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the sign-up dialog binding (tablet_dialog_register): the phone / email choice, the terms check box and its text, and the title bar. */
public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final RadioButton registerEmail;

  @NonNull
  public final RadioButton registerPhone;

  @NonNull
  public final TopContainerBinding dynamicInclude;

  @NonNull
  public final TextView termsText;

  @Bindable
  protected Dialog mDialog;

  /**
   * Arguments arrive in alphabetical order of the layout's view names. The stored fields take
   * different names: agreeCheck holds the checkbox argument, dynamicInclude holds topContainer,
   * and termsText holds tvPrivacyAgreementRemind. The two radio buttons keep their own names. A
   * subclass must pass views in exactly this order, or the casts land in the wrong fields.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      EditText etEmail,
      EditText etPhone,
      EditText etPw,
      EditText etPwConfirm,
      EditText etVerify,
      ImageView ivPwConfirmEye,
      ImageView ivPwEye,
      LinearLayout loginAgreeParent,
      LinearLayout phoneContainer,
      FrameLayout pwConfirmContainer,
      FrameLayout pwContainer,
      RadioGroup radioGroup,
      RadioButton registerEmail,
      RadioButton registerPhone,
      TextView signUpSubmit,
      TopContainerBinding topContainer,
      TextView tvArea,
      TextView tvGetCode,
      TextView tvPrivacyAgreementRemind,
      LinearLayout typeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = checkbox;
    this.registerEmail = registerEmail;
    this.registerPhone = registerPhone;
    this.dynamicInclude = topContainer;
    this.termsText = tvPrivacyAgreementRemind;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
