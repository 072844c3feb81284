/*
 * Holds the sign-in screen's eleven directly used views and one binding variable, the activity. A
 * subclass passes the views through the protected constructor, each stored once in the field of
 * its own name, and supplies setActivity, whose stored value getActivity reads back.
 */
package app.core.ui.binding;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the phone sign-in screen (activity_login): account and password, show password, sign in, forgot password, terms, register and the third-party buttons. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final LinearLayout facebookLogin;

  @NonNull
  public final TextView forgotPwBtn;

  @NonNull
  public final LinearLayout googleLogin;

  @NonNull
  public final CheckBox showPasswordCheckBox;

  @NonNull
  public final TextView signInBtn;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView tvRegisterRemind;

  @Bindable
  protected Activity mActivity;

  /**
   * Views arrive by position and go to the same-named fields in that order; the base gets the
   * component, root and local field count.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCode,
      EditText etName,
      EditText etPw,
      LinearLayout facebookLogin,
      TextView forgotPwBtn,
      LinearLayout googleLogin,
      CheckBox showPasswordCheckBox,
      TextView signInBtn,
      CheckBox termsCheckBox,
      TextView termsTextView,
      TextView tvRegisterRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.etName = etName;
    this.etPw = etPw;
    this.facebookLogin = facebookLogin;
    this.forgotPwBtn = forgotPwBtn;
    this.googleLogin = googleLogin;
    this.showPasswordCheckBox = showPasswordCheckBox;
    this.signInBtn = signInBtn;
    this.termsCheckBox = termsCheckBox;
    this.termsTextView = termsTextView;
    this.tvRegisterRemind = tvRegisterRemind;
  }

  /**
   * Implemented by the subclass; because getActivity returns mActivity unchanged, it yields null
   * until an implementation stores the given activity there.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }
}
