/*
 * Abstract data-binding base for the related-content layout. The concrete subclass passes the root
 * view and the inflated RecyclerView in; the superclass keeps the root, and this class keeps only
 * the list in a public final field.
 */
package app.tablet.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the tablet related-content list of a live channel (tablet_fragment_live_related). */
public abstract class LiveRelatedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LiveRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
