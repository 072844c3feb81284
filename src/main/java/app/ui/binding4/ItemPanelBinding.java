/*
 * Abstract binding for a panel made of a title TextView and three nested CodeInputBindingBase
 * bindings, stored as firstItem, secondItem and thirdItem. It has no variables, and the
 * constructor takes titleView between the second and third item, so arguments must follow that
 * order.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPanelBinding extends ViewDataBinding {

  public final app.ui.binding4.CodeInputBindingBase firstItem;
  public final app.ui.binding4.CodeInputBindingBase secondItem;
  public final android.widget.TextView titleView;
  public final app.ui.binding4.CodeInputBindingBase thirdItem;
 
  public ItemPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , app.ui.binding4.CodeInputBindingBase firstItem, app.ui.binding4.CodeInputBindingBase secondItem, android.widget.TextView titleView, app.ui.binding4.CodeInputBindingBase thirdItem
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleView = titleView;
    this.thirdItem = thirdItem;
  }

}
