/*
 * Gives a refreshable list screen typed access to its recycler view and refresh layout. It binds
 * no data; a subclass supplies both views through the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * List with SwipeRefreshLayout, only recycler view
 */
public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zalsaro.common.views.SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalsaro.common.views.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
