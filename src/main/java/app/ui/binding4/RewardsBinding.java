/*
 * Holds the rewards screen's records button, list and refresh button, passed in already cast by a
 * generated subclass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the rewards screen (activity_rewards): the rewards list, refresh and the records button. */
public abstract class RewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshButton;

  /**
   * A subclass must pass recordButton, recyclerView and refreshButton in this order; all three are
   * stored unchanged.
   */
  protected RewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordButton,
      RecyclerView recyclerView,
      TextView refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
  }
}
