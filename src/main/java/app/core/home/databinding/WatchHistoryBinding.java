package app.core.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.WatchHistoryData;

/** Base of a watch-history VOD or channel row (tablet_item_watch_history): poster and name bound, episode set by the adapter. */
public abstract class WatchHistoryBinding extends ViewDataBinding {
  @Bindable
  protected WatchHistoryData.Content mItem;

  protected WatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WatchHistoryData.Content item);

  @Nullable
  public WatchHistoryData.Content getItem() {
    return mItem;
  }
}
