/*
 * Abstract base for a coupon list binding. Its constructor accepts the list and tips views but
 * stores neither; it only forwards the component, root and field count to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCouponListBinding extends ViewDataBinding {
    public BaseCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewCoupon, TextView tips) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
