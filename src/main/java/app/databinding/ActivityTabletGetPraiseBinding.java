/*
 * Holds the list, the pull-to-refresh wrapper and the included toolbar's own binding for the
 * tablet list screens. The subclass passes these in once, and callers reach the toolbar's views
 * through the nested binding rather than through this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.databinding.CommonToolbarBinding;
import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the tablet list screens with a toolbar (tablet_activity_follow: praises, fans, comments). */
public abstract class ActivityTabletGetPraiseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * The refresh wrapper arrives as swipeLayout and is stored as refreshLayout, so callers must use
   * the field name.
   */
  protected ActivityTabletGetPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout,
      CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeLayout;
    this.toolbar = toolbar;
  }
}
