/*
 * Abstract base that exposes a RecyclerView and the app's SwipeRefreshLayout as final fields, set
 * once by the subclass constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class BaseRecyclerSwipeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Subclasses pass the list first and then the refresh layout. The parameter swipeRefresh is
     * stored under the field name swipeRefreshLayout.
     */
    public BaseRecyclerSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefresh;
    }
}
