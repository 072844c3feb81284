package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the forgot-PIN screen (activity_forget_pin): the phone the PIN goes to and the send button. */
public abstract class ActivityForgetPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView getPinButton;

  @NonNull
  public final TextView phoneText;

  protected ActivityForgetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getPinButton,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getPinButton = getPinButton;
    this.phoneText = phoneText;
  }
}
