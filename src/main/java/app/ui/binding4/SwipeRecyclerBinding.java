/*
 * Abstract binding for a list screen built from a swipe-refresh layout and a recycler view. Its
 * constructor runs the ViewDataBinding setup and keeps the root LinearLayout as listLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;

    public SwipeRecyclerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, LinearLayout listLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
    }
}
