/*
 * Holds four views for the QR sign-in confirmation, each stored once by the protected constructor
 * that a subclass calls; the class declares no data-binding variables, so nothing here is bound
 * through expressions.
 */
package app.core.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Base of the QR sign-in confirmation (activity_capture_login): who signs in, confirm and cancel. */
public abstract class QrCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView nicknameText;

  /**
   * Each view goes to the field of the same name, in parameter order; the base class gets the
   * other three arguments.
   */
  protected QrCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar,
      TextView cancelButton,
      TextView confirmButton,
      TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.nicknameText = nicknameText;
  }
}
