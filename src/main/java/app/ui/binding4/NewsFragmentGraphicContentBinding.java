/*
 * Abstract binding exposing five views of an editable list as public final fields: a
 * swipe-to-refresh wrapper, the RecyclerView, and a bottom bar with select-all and delete texts.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the article lists that can be edited (news_fragment_graphic_content): the refreshable list and the select-all / delete bar. */
public abstract class NewsFragmentGraphicContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Subclasses pass the views positionally, in this order.
   */
  protected NewsFragmentGraphicContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenu,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      TextView tvAll,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: bottomMenu is stored as bottomLayout, swipeRefresh
    // as refreshLayout and tvAll as tvSelectAll.
    this.bottomLayout = bottomMenu;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefresh;
    this.tvSelectAll = tvAll;
    this.tvDelete = tvDelete;
  }
}
