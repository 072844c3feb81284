/*
 * Abstract base for a layout with a back button and a FrameLayout container. Only the container is
 * kept as a field; the back button argument is accepted but not stored.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameButtonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public BaseFrameButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
