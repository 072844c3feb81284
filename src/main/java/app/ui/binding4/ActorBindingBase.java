/*
 * Holds the photo and name views of one cast entry along with the actors value bound to them.
 * Subclasses supply setActors, and getActors returns the stored value, which is null until one is
 * assigned.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.VodDetailsData;

/** Base of one cast member of a VOD (item_vod_detail_artist): photo and name. */
public abstract class ActorBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nameLabel;

  @Bindable
  protected VodDetailsData.ContentInfo.Actors actors;

  /**
   * Arguments are matched by position; the name view arrives as name and is stored as nameLabel.
   */
  protected ActorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar,
      TextView name,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameLabel = name;
  }

  public abstract void setActors(@Nullable VodDetailsData.ContentInfo.Actors actors);

  @Nullable
  public VodDetailsData.ContentInfo.Actors getActors() {
    return actors;
  }
}
