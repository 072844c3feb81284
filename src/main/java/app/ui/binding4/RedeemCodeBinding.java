/*
 * Gives typed access to the code field and submit button of the redemption screen, supplied by a
 * subclass through the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the redemption-code screen (activity_redeem_code). */
public abstract class RedeemCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView submitButton;

  /**
   * Arguments are stored by position: code input first, then the button.
   */
  protected RedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.submitButton = submitButton;
  }
}
