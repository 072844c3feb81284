/*
 * Abstract binding with no variables that only exposes a RecyclerView, stored from the
 * constructor's one view argument; no data is bound through it.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;
 
  public RecyclerListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
