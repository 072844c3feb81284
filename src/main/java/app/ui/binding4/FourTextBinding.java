/*
 * Abstract binding with no variables that only holds four TextViews, firstText to fourthText. The
 * constructor takes fourthText second in its argument list, so callers must follow that order
 * rather than the numeric one.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

  public final android.widget.TextView firstText;
  public final android.widget.TextView fourthText;
  public final android.widget.TextView secondText;
  public final android.widget.TextView thirdText;
 
  public FourTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView firstText, android.widget.TextView fourthText, android.widget.TextView secondText, android.widget.TextView thirdText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
