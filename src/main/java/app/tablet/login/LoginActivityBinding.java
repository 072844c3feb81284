/*
 * Base for the sign-in screen binding. It exposes the name and password fields, the password eye
 * toggle, the forgot-password link, the sign-in button, the agreement checkbox and reminder text,
 * and the included activity top bar as a nested binding. The activity variable is held here, and
 * subclasses implement setActivity so that setting it schedules a rebind.
 */
package app.tablet.login;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final EditText etName;

  public final EditText etPw;

  public final TextView forgotPw;

  public final ImageView ivPwEye;

  public final FrameLayout pwContainer;

  public final TextView signInBtn;

  public final TopContainerBinding topContainer;

  public final TextView tvPrivacyAgreementRemind;

  public Activity mActivity;

  /**
   * The subclass casts its bindings slots in this parameter order. Two parameters of the same type
   * that were swapped would still compile but bind the wrong views.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText etName, EditText etPw, LinearLayout facebookLogin,
      TextView forgotPw, LinearLayout googleLogin, ImageView ivPwEye, LinearLayout lineContainer,
      LinearLayout loginAgreeParent, LinearLayout phoneContainer, FrameLayout pwContainer,
      TextView signInBtn, TopContainerBinding topContainer, TextView tvArea,
      TextView tvPrivacyAgreementRemind, TextView tvRegisterRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etName = etName;
    this.etPw = etPw;
    this.forgotPw = forgotPw;
    this.ivPwEye = ivPwEye;
    this.pwContainer = pwContainer;
    this.signInBtn = signInBtn;
    this.topContainer = topContainer;
    this.tvPrivacyAgreementRemind = tvPrivacyAgreementRemind;
  }

  public abstract void setActivity(Activity activity);
}
