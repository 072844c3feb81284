/*
 * Describes one article row of the tablet search results: account name, comment count, time and
 * title texts, a poster and the row layout, plus a bindable search result item. The constructor
 * receives eight views and stores six under other names, for example commentCount as countView and
 * rootView as itemLayout. The item is set through the subclass's setSearchInfo and read back with
 * getSearchInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.search.SearchResultData;

/** Base of one article row of the tablet search results (tablet_item_mgr_search_result_news). */
public abstract class SearchItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RoundedImageView posterView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SearchResultData.Content.SearchInfo searchInfo;

  /**
   * Four parameters are TextView (accountName, commentCount, time, tvTitle), so their order must
   * match the subclass's call; a swap would compile.
   */
  protected SearchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName,
      CheckBox checkbox,
      TextView commentCount,
      View line,
      RoundedImageView poster,
      LinearLayout rootView,
      TextView time,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameView = accountName;
    this.countView = commentCount;
    this.posterView = poster;
    this.itemLayout = rootView;
    this.timeView = time;
    this.titleView = tvTitle;
  }

  public abstract void setSearchInfo(@Nullable SearchResultData.Content.SearchInfo searchInfo);

  @Nullable
  public SearchResultData.Content.SearchInfo getSearchInfo() {
    return searchInfo;
  }
}
