/*
 * Holds the views shared by the tablet history, favourites and message lists: a refreshable
 * recycler list and a bottom menu with select-all and delete texts. The subclass passes the five
 * views in, and the constructor keeps each under its own name after ViewDataBinding has set up the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the tablet history, favourites and message lists (tablet_fragment_watch_history): the refreshable list and the select-all / delete bar shown while editing. */
public abstract class FragmentWatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvAll and tvDelete are both TextView; swapping them at the call compiles but ties the
   * select-all text to the delete field.
   */
  protected FragmentWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenu,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      TextView tvAll,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
  }
}
