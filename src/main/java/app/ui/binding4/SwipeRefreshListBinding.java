/*
 * Abstract binding with no variables whose constructor receives the root LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout in that order and keeps the root as rootLayout.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

  public final android.widget.LinearLayout rootLayout;
 
  public SwipeRefreshListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.zalsaro.common.views.SwipeRefreshLayout swipeRefresh
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
