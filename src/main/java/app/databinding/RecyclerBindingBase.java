/*
 * Base binding for a layout whose only exposed view is a RecyclerView. It holds no bound variables
 * and just stores that view once ViewDataBinding has set up the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
