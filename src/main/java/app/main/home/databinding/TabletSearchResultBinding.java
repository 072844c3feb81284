package app.main.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the tablet search results (tablet_activity_search_result): the search box and the result tabs. */
public abstract class TabletSearchResultBinding extends ViewDataBinding {
  protected TabletSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
