/*
 * Abstract binding for a phone login form, holding the root RelativeLayout, the area code and
 * verification text views, the phone and code EditTexts and the submit view. It declares no
 * variables, so reading or writing the form goes through these fields directly. The constructor
 * matches views by position, so a subclass must pass them in the declared parameter order.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneLoginBinding extends ViewDataBinding {

  public final android.widget.TextView areaCode;
  public final android.widget.TextView getVerification;
  public final android.widget.EditText phoneNumber;
  public final android.widget.RelativeLayout rootLayout;
  public final android.widget.TextView submit;
  public final android.widget.EditText verificationCode;
 
  public PhoneLoginBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.RelativeLayout rootLayout, android.widget.TextView areaCode, android.widget.TextView getVerification, android.widget.LinearLayout phoneItem, android.widget.EditText phoneNumber, android.widget.TextView submit, android.widget.TextView tvPhone, android.widget.TextView tvTitle, android.widget.EditText verificationCode
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.areaCode = areaCode;
    this.getVerification = getVerification;
    this.phoneNumber = phoneNumber;
    this.submit = submit;
    this.verificationCode = verificationCode;
  }

}
