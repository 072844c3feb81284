/*
 * Has the same shape as the change-email binding, but for the redemption code dialog layout: a
 * typed handle on the included top container's binding plus a bindable Dialog. The concrete
 * subclass implements setDialog, and getDialog returns mDialog as it stands, which may be null.
 */
package app.tv.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tablet.login.TopContainerBinding;

/** Binding for tablet_dialog_redemption_code. */
public abstract class RedemptionCodeBinding extends ViewDataBinding {
  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  protected RedemptionCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
