/*
 * Declares the abstract base for the language dialog binding: it holds the included title bar,
 * fixed at construction, and a bindable dialog whose setter subclasses implement.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for tablet_dialog_language: one radio button per language. */
public abstract class TabletDialogLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  protected TabletDialogLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  /**
   * Returns whatever was last stored in mDialog, or null before any assignment.
   */
  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
