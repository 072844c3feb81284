/*
 * Abstract binding for a purchase product item holding a name and a price MarqueeTextView and a
 * RoundedImageView poster, plus a PurchaseData.Product variable. setProduct is left to the
 * subclass, which updates all three views from the product. Constructor arguments are matched by
 * position.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {

  public final com.zalsaro.widget.MarqueeTextView productName;
  public final com.makeramen.roundedimageview.RoundedImageView poster;
  public final com.zalsaro.widget.MarqueeTextView price;
  public com.zalsaro.network.bean.pay.PurchaseData.Product product;
  public abstract void setProduct(com.zalsaro.network.bean.pay.PurchaseData.Product product);

  public ProductItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView buy, com.zalsaro.widget.MarqueeTextView productName, com.makeramen.roundedimageview.RoundedImageView poster, com.zalsaro.widget.MarqueeTextView price
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productName = productName;
    this.poster = poster;
    this.price = price;
  }
}
