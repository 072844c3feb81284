/*
 * Base for a binding that shows one search-history keyword. It holds only the keyword field, which
 * SearchKeywordBinding reads in executeBindings, and passes the root and the local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.search.SearchHistoryData;

public abstract class KeywordBindingBase extends ViewDataBinding {
  @Nullable
  public SearchHistoryData.Keyword keyword;
  public KeywordBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
