/*
 * Describes one video row of the tablet search results. It keeps a poster view as a field and
 * holds a bindable search result item of the same type the article rows use. The item goes in
 * through the subclass's setSearchInfo and comes back through getSearchInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.network.bean.search.SearchResultData;

/** Base of one video row of the tablet search results (tablet_item_search_result_video). */
public abstract class SearchResultItemBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundImageView posterView;

  @Bindable
  protected SearchResultData.Content.SearchInfo searchInfo;

  protected SearchResultItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView poster,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterView = poster;
  }

  public abstract void setSearchInfo(@Nullable SearchResultData.Content.SearchInfo searchInfo);

  @Nullable
  public SearchResultData.Content.SearchInfo getSearchInfo() {
    return searchInfo;
  }
}
