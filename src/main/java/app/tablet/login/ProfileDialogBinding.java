/*
 * Abstract binding base for the profile dialog layout. It exposes the nickname EditText, the count
 * and submit TextViews, and the included title bar. It keeps the bound Dialog, whose setter the
 * concrete binding implements.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for tablet_dialog_profile: the nickname with its length count. */
public abstract class ProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNick;

  @NonNull
  public final TopContainerBinding topContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected Dialog mDialog;

  /**
   * Arguments come in alphabetical order of their names (etNick, topContainer, tvCount, tvSubmit),
   * and each is stored in the field of the same name, so a subclass must keep this order.
   */
  protected ProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNick,
      TopContainerBinding topContainer,
      TextView tvCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNick = etNick;
    this.topContainer = topContainer;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
