/*
 * Holds the views and the bound event for an event list item. The constructor keeps the cover
 * image, the logo image and the title text view as final fields once ViewDataBinding has set up
 * the root. A concrete subclass must supply setEvent to accept a new event.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventListData;

public abstract class EventItemBindingBase extends ViewDataBinding {
  /**
   * The event last given to the binding; it stays null until one is set.
   */
  @Nullable
  public EventListData.EventData event;
  public EventItemBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView coverImage, @NonNull ImageView logoImage,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }
  public abstract void setEvent(@Nullable EventListData.EventData event);

  @NonNull
  public final ImageView coverImage;


  @NonNull
  public final ImageView logoImage;


  @NonNull
  public final TextView titleText;

}
