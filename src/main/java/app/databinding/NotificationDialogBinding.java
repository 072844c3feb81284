package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet notification pop-up (tablet_dialog_notification): the messages and a close button that dismisses the dialog. */
public abstract class NotificationDialogBinding extends ViewDataBinding {
  @Bindable
  protected Dialog mDialog;

  protected NotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
