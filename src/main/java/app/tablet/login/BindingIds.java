/*
 * Abstract binding base for the account dialog layout. It holds the included title bar binding and
 * the bound Dialog. The concrete setDialog, as in TabletDialogAccountBinding, stores the dialog,
 * marks it dirty and passes it to the title bar binding during the next rebind.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for tablet_dialog_account: the rows that open the edit-info, parental-lock and change-password dialogs. */
public abstract class BindingIds extends ViewDataBinding {
  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  protected BindingIds(Object _bindingComponent, View _root, int _localFieldCount,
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
