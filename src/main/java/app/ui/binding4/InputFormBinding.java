/*
 * Abstract data-binding base for a titled text input row. It holds the row's layout, title and
 * edit text as public final fields set once in the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

  public final LinearLayout bindingInputLayout;

  public final TextView bindingTitleText;

  public final EditText bindingEditText;

  /**
   * Each view argument goes straight to the field of the same role after ViewDataBinding is set
   * up.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindingInputLayout, TextView bindingTitleText, EditText bindingEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingInputLayout = bindingInputLayout;
    this.bindingTitleText = bindingTitleText;
    this.bindingEditText = bindingEditText;
  }
}
