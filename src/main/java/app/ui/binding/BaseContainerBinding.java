/*
 * Data binding base class that exposes a layout's root LinearLayout as the non-null container
 * field; ContainerBindingImpl supplies the concrete binding behaviour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
