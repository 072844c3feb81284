package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a RecyclerView and the SwipeRefreshLayout around it for subclasses such as
 * ToolbarRecyclerBinding. The constructor takes the recycler first and the refresh layout second.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.zalsaro.common.views.SwipeRefreshLayout swipeRefresh;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalsaro.common.views.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
