/*
 * Holds the forgot-password page's views as final fields: the phone row (area code, number input,
 * code button), a tab view, submit, and two included edit rows typed as CodeInputBindingBase. The
 * included rows are bindings rather than views, so their inner label, input and action are reached
 * through them, for example verificationItem.input. A subclass supplies everything once through
 * the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the forgot-password page (fragment_forget_password): phone (area code and number) or email, the code and submit. */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPasswordAreaCode;

  /**
   * A child binding; the subclass here registers it and verificationItem with setContainedBinding,
   * so their rebinds follow this binding's.
   */
  @NonNull
  public final CodeInputBindingBase forgetPasswordEmailItem;

  /**
   * The LinearLayout holding the phone row's views.
   */
  @NonNull
  public final LinearLayout forgetPasswordPhoneItem;

  @NonNull
  public final TextView getVerification;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTab;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CodeInputBindingBase verificationItem;

  /**
   * Arguments go straight to fields of the same name, in this order.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPasswordAreaCode,
      CodeInputBindingBase forgetPasswordEmailItem,
      LinearLayout forgetPasswordPhoneItem,
      TextView getVerification,
      EditText phoneInput,
      TextView phoneTab,
      TextView submit,
      CodeInputBindingBase verificationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordAreaCode = forgetPasswordAreaCode;
    this.forgetPasswordEmailItem = forgetPasswordEmailItem;
    this.forgetPasswordPhoneItem = forgetPasswordPhoneItem;
    this.getVerification = getVerification;
    this.phoneInput = phoneInput;
    this.phoneTab = phoneTab;
    this.submit = submit;
    this.verificationItem = verificationItem;
  }
}
