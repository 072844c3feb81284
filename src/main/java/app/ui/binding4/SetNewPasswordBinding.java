/*
 * Holds the set-new-password screen's views for a generated subclass. This includes two included
 * password items, which come as bindings of their own.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the set-new-password screen (activity_set_new_password): the two password items, their hints and submit. */
public abstract class SetNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a CodeInputBindingBase, not a view: the included item's views are reached through that
   * binding's fields.
   */
  @NonNull
  public final CodeInputBindingBase confirmPasswordItem;

  @NonNull
  public final ImageView confirmPasswordHintIcon;

  /**
   * This has the same type as confirmPasswordItem, so swapping the two arguments would compile but
   * exchange the fields.
   */
  @NonNull
  public final CodeInputBindingBase newPasswordItem;

  @NonNull
  public final ImageView passwordHintIcon;

  @NonNull
  public final TextView submitButton;

  /**
   * Some field names differ from the argument names: confirmPasswordHintIcon takes
   * confirmPasswordHint, passwordHintIcon takes passwordHint and submitButton takes submit.
   */
  protected SetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      CodeInputBindingBase confirmPasswordItem,
      ImageView confirmPasswordHint,
      CodeInputBindingBase newPasswordItem,
      ImageView passwordHint,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.confirmPasswordItem = confirmPasswordItem;
    this.confirmPasswordHintIcon = confirmPasswordHint;
    this.newPasswordItem = newPasswordItem;
    this.passwordHintIcon = passwordHint;
    this.submitButton = submit;
  }
}
