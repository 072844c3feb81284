/*
 * Abstract binding base for the nickname dialog layout. It exposes the LineEditTextView used for
 * the nickname and the included title bar as public final fields, and keeps the bound Dialog. The
 * concrete binding supplies setDialog.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineEditTextView;

/** Binding for tablet_dialog_nick_name. */
public abstract class NickNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final LineEditTextView etNickName;

  @NonNull
  public final TopContainerBinding topContainer;

  @Bindable
  protected Dialog mDialog;

  /**
   * The subclass must pass the edit view first and the title bar second, matching the parameter
   * order that the two assignments rely on.
   */
  protected NickNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineEditTextView etNickName,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
