/*
 * Data-binding base for a dialog layout: the nested title-bar binding is fixed at construction,
 * and the Dialog variable is written through a subclass's setDialog and read back with getDialog.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for the parental-lock dialogs (tablet_dialog_parent_lock_check, tablet_dialog_parent_lock_set_new). */
public abstract class ParentLockBinding extends ViewDataBinding {
  /**
   * The included title bar's own binding, set once by the constructor.
   */
  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  protected ParentLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    // Stays null until a subclass stores a dialog in mDialog.
    return mDialog;
  }
}
