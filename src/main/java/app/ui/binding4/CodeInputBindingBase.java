package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The edit row included by several forms (include_me_register_next_edit_item): label, the text field and the action at its end (e.g. send code). */
public abstract class CodeInputBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView clickArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText input;

  protected CodeInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout,
      TextView tvPost,
      TextView tvTitle,
      EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clickArea = tvPost;
    this.title = tvTitle;
    this.input = verificationCode;
  }
}
