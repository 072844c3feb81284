/*
 * Base for the tablet live chat binding. Its constructor receives the comment text, its
 * relative-layout container and the comment list, and forwards the root and observed-field count
 * to ViewDataBinding; the class declares no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the tablet live chat binding (tablet_live_room_fragment). */
public abstract class CommentSectionBindingBase extends ViewDataBinding {
  /**
   * Subclasses pass the three views in this order: comment text, container, list.
   */
  protected CommentSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentEdit,
      RelativeLayout commentEditParent,
      RecyclerView commentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
