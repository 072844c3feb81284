package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.views.SwipeRefreshLayout;

/** Base of the VOD page (fragment_vod): search and the refreshable rows. */
public abstract class VodFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected VodFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch,
      RecyclerView rcv,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
  }
}
