/*
 * Binds a purchasable product to a list item showing a poster image, a name and a price label.
 * setProduct, or setVariable with BR.product, stores the product and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the instance lock,
 * reads the product's fields and writes the name, the poster and the combined price text into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import app.ui.home.BR;

public class PurchaseItemBinding extends PurchaseItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the buy button is found by ID, in slot 4; slots 0 to 3 come from view tags.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.buy, 4);
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root layout at 0, three tagged views, and the button at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdsMap));
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The button comes from the ID map rather than a tag, and it is the one bound view whose
        // tag is not cleared below.
        super(bindingComponent, view, 0, (android.widget.Button) bindings[4]
            , (com.zalsaro.widget.MarqueeTextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.zalsaro.widget.MarqueeTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.posterView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, which with the 0x3 mask is enough to cause a full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false and changes nothing.
        if (BR.product == variableId) {
            setProduct((com.zalsaro.network.bean.pay.PurchaseData.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.zalsaro.network.bean.pay.PurchaseData.Product Product) {
        this.product = Product;
        // Set under the lock that executeBindings uses, so an update made during a bind is picked
        // up by the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double price = 0;
        java.lang.String priceString = null;
        java.lang.String currency = null;
        java.lang.String productName = null;
        java.lang.String poster = null;
        com.zalsaro.network.bean.pay.PurchaseData.Product product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves price at 0 and the strings null.
                if (product != null) {
                    // read product.currency
                    currency = product.getCurrency();
                    // read product.price
                    price = product.getPrice();
                    // read product.poster
                    poster = product.getPoster();
                    // read product.productName
                    productName = product.getProductName();
                }


                // price text is "<price> <currency>"
                priceString = java.lang.String.valueOf(price);
                // For example, price 4.99 with currency "USD" gives "4.99 USD", and price 5 with
                // "EUR" gives "5.0", because String.valueOf prints a double with its fraction, so
                // the result is "5.0 EUR".
                priceString = priceString + " ";
                priceString = priceString + currency;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productName);
            // The placeholder drawable is resolved from the poster view's context on each bind and
            // handed to the loader together with the poster string.
            app.ui.binding2.ViewBindings.loadImage(this.posterView, poster, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.posterView.getContext(), R.drawable.placeholder_banner_1500x840));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceString);
        }
    }
}
