/*
 * Holds the RecyclerView and its SwipeRefreshLayout wrapper for tablet search result bindings. A
 * subclass finds both views and passes them to the constructor, which keeps them in public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the tablet search result pages (tablet_fragment_search_mgr_news): the refreshable list. */
public abstract class TabletFragmentSearchMgrNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected TabletFragmentSearchMgrNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // TabletFragmentSearchMgrNewsBinding2 passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
