/*
 * Keeps the short-video list's RecyclerView and its SwipeRefreshLayout as public final fields, set
 * once by a subclass; no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the tablet short-video list (tablet_fragment_short_video). */
public abstract class TordaRiaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected TordaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    // The base ViewDataBinding is set up first, and then both views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
