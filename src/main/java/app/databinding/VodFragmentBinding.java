/*
 * Holds the list and its pull-to-refresh wrapper for the tablet VOD page; a subclass supplies both
 * views from the inflated layout through the constructor, and the page reaches them as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the tablet VOD page (tablet_fragment_vod): the refreshable list of rows. */
public abstract class VodFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both views are stored once in final fields and never change afterwards.
   */
  protected VodFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
