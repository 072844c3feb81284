/*
 * Abstract binding for an event details screen holding address, name, price, status and time text
 * views plus a cover ImageView, and one EventDetails variable. setEventDetails is left to a
 * subclass. getEventDetails simply returns the current field, which is null until a value is set.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class EventDetailsBinding extends ViewDataBinding {

  public final android.widget.TextView addressText;
  public final android.widget.ImageView coverImage;
  public final android.widget.TextView nameText;
  public final android.widget.TextView priceText;
  public final android.widget.TextView statusText;
  public final android.widget.TextView timeText;
  public com.zalsaro.network.bean.event.EventDetailsData.EventDetails eventDetails;
  public abstract void setEventDetails(com.zalsaro.network.bean.event.EventDetailsData.EventDetails eventDetails);

  public com.zalsaro.network.bean.event.EventDetailsData.EventDetails getEventDetails() {
    return eventDetails;
  }

  /**
   * A caller must pass the views in this parameter order, since they are matched by position and
   * not by name.
   */
  public EventDetailsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView descriptionText, android.widget.TextView addressText, android.widget.TextView nameText, android.widget.TextView priceText, android.widget.TextView titleText, android.widget.TextView statusText, android.widget.ImageView coverImage, android.widget.TextView timeText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.coverImage = coverImage;
    this.timeText = timeText;
  }
}
