/*
 * Holds the single player view of the tablet clips screen, passed in by the subclass after
 * inflation and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.player.PlayerView;

/** Base of the tablet clips player binding (tablet_activity_clips). */
public abstract class ClipsBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * Calls ViewDataBinding first so the root and field count are set before the player is stored.
   */
  protected ClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
