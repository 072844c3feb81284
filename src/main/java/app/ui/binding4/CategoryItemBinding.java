/*
 * Abstract binding for a layout holding one text view, whose subclass fills categoryName from a
 * CategoryX set through setCategory and kept in the public category field.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBinding extends ViewDataBinding {

  public final android.widget.TextView categoryName;
  public com.zalsaro.network.bean.CategoryX category;
  public abstract void setCategory(com.zalsaro.network.bean.CategoryX category);

  public CategoryItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView categoryName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
  }
}
