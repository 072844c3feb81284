/*
 * Base for the gender picker dialog binding. It keeps the nested top bar binding and the dialog
 * variable, and leaves setDialog to a subclass that handles rebinding.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GenderDialogBinding extends ViewDataBinding {
  public final TopContainerBinding topContainer;

  public Dialog mDialog;

  /**
   * The subclass passes views in this parameter order from fixed slots of its bindings array.
   */
  public GenderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderSubmit, RadioButton radioFemale, RadioGroup radioGroup, RadioButton radioMale,
      TopContainerBinding topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setDialog(Dialog dialog);
}
