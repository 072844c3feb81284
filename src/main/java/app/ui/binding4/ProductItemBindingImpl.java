/*
 * Fills a product row from a PurchaseData.Product. setProduct stores it, sets bit 0x1 and asks for
 * a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and reads name, price, currency and poster. It builds the price text as price, a space and
 * currency, then writes the name, the price text and the poster image with a placeholder drawable.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;

import app.ui.BR;
import app.ui.binding3.BindingAdapters;

public class ProductItemBindingImpl extends ProductItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the buy view is found by id, in slot 4; slots 0 to 3 have no id entry and are read
        // as the root layout, poster, name and price.
        sViewsWithIds.put(R.id.buy, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.zalsaro.widget.MarqueeTextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.zalsaro.widget.MarqueeTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName.setTag(null);
        this.poster.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // The all-ones initializer runs before this body, so invalidateAll leaves 0x2 and the
        // first pass fills the views even with no product.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.product == variableId) {
            // A non-null value of another type throws ClassCastException; any other id returns
            // false.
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
        synchronized(this) {
            // OR keeps any pending 0x2, so a product set before the first pass gives 0x3 and is
            // handled in one pass.
            mDirtyFlags |= 0x1L;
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
        // Flags are copied and cleared under the lock, so a setProduct made during this pass gets
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productCurrency = null;
        double productPrice = 0.0;
        com.zalsaro.network.bean.pay.PurchaseData.Product product = this.product;
        java.lang.String productPoster = null;
        java.lang.String priceCurrency = null;
        java.lang.String productProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product the strings stay null and the price stays 0.0, so string
                // concatenation makes the price text "0.0 null".
                if (product != null) {
                    // read product.currency
                    productCurrency = product.getCurrency();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.poster
                    productPoster = product.getPoster();
                    // read product.productName
                    productProductName = product.getProductName();
                }


                // read product.price + " "
                priceCurrency = (productPrice) + (" ");
                // read product.price + " " + product.currency
                priceCurrency = (priceCurrency) + (productCurrency);
        }
        // The price text is the double's string form, a space and the currency: 12.5 with "EUR"
        // gives "12.5 EUR", and 20 shows as "20.0 EUR".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productProductName);
            // The placeholder drawable is looked up on every pass and passed to
            // BindingAdapters.setImage together with the poster string.
            BindingAdapters.setImage(this.poster, productPoster, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.poster.getContext(), R.drawable.placeholder_banner_1500x840));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceCurrency);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
