/*
 * Abstract data-binding base for a filterable list screen. It keeps four of its views as public
 * final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.category.view.FilterConditionView;
import com.zalsaro.common.views.SwipeRefreshLayout;

public abstract class FilterListBinding extends ViewDataBinding {
  public final SwipeRefreshLayout bindingSwipeRefresh;

  public final FilterConditionView filterView;

  public final RecyclerView recyclerView;

  public final CheckBox bindingSearchEditText;

  /**
   * Forwards the component, root and local field count to ViewDataBinding. It then stores the
   * swipe refresh layout, the filter view, the recycler view and the CheckBox named
   * bindingSearchEditText.
   */
  public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bindingSearchInput, CheckBox bindingSearchEditText,
      FilterConditionView bindingFilterView, RecyclerView bindingRecyclerView,
      RelativeLayout bindingSearchParent, SwipeRefreshLayout bindingSwipeRefresh,
      Toolbar bindingToolbar, TextView bindingOperateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingSwipeRefresh = bindingSwipeRefresh;
    this.filterView = bindingFilterView;
    this.recyclerView = bindingRecyclerView;
    this.bindingSearchEditText = bindingSearchEditText;
  }
}
