package app.core.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.TordaRiaHistoryData;

/** Base of a watched short-video row (tablet_item_watch_history_videos): poster and title bound; the adapter sets duration and plays. */
public abstract class WatchHistoryVideosBinding extends ViewDataBinding {
  @Bindable
  protected TordaRiaHistoryData.Browse mItem;

  protected WatchHistoryVideosBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TordaRiaHistoryData.Browse item);

  @Nullable
  public TordaRiaHistoryData.Browse getItem() {
    return mItem;
  }
}
