/*
 * Abstract binding that exposes four views of a list screen as public final fields, filled once by
 * a concrete subclass through the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of a special (activity_special_list): its views, date and the list. */
public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hitCount;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back,
      TextView date,
      ImageView more,
      RecyclerView recyclerView,
      FrameLayout topContainer,
      TextView tvTitle,
      TextView viewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Seven views come in but only four are kept, under new names: date becomes time, more becomes
    // actionView and viewsCount becomes hitCount; back, topContainer and tvTitle are not stored.
    this.time = date;
    this.actionView = more;
    this.recyclerView = recyclerView;
    this.hitCount = viewsCount;
  }
}
