/*
 * Declares the abstract binding for a layout of a swipe-refresh container holding a recycler view.
 * Only the swipe-refresh layout is stored as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Receives the recycler view and the swipe-refresh layout, and keeps only the latter as a
     * field.
     */
    public SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }
}
