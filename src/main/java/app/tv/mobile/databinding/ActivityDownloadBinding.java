/*
 * Holds typed references to the views of the downloads screen so screen code can reach them
 * without lookups. A concrete subclass inflates the layout, finds each view and hands them all to
 * the constructor in one call. The fields are final and set once there, so they stay fixed for the
 * binding's life.
 */
package app.tv.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the downloads screen (activity_download): the list, the edit bar (select all / delete), download-all and the storage line. */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView storage;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView downloadAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Several parameters are stored under other names: deviceMemory becomes storage,
   * downloadBottomMenu becomes editLayout, downloadTvAll becomes selectAll, downloadTvDelete
   * becomes delete, operate becomes downloadAll and swipeRefresh becomes refreshLayout.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back,
      TextView cancel,
      TextView count,
      TextView deviceMemory,
      LinearLayout deviceMemoryParent,
      LinearLayout downloadBottomMenu,
      TextView downloadTvAll,
      TextView downloadTvDelete,
      TextView operate,
      RecyclerView recyclerView,
      RelativeLayout searchParent,
      SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.storage = deviceMemory;
    this.editLayout = downloadBottomMenu;
    this.selectAll = downloadTvAll;
    this.delete = downloadTvDelete;
    this.downloadAll = operate;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefresh;
  }
}
