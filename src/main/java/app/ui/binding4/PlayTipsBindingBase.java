/*
 * Exposes the play icon and label of the play row; PlayTipsBindingImpl casts them from its mapped
 * slots 1 and 2 and passes them up.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The play button row included in the VOD details page (view_vod_detail_play_button). */
public abstract class PlayTipsBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView playText;

  /**
   * PlayTipsBindingImpl passes 0 as _localFieldCount, as nothing in the row is observed.
   */
  protected PlayTipsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton,
      TextView playText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.playText = playText;
  }
}
