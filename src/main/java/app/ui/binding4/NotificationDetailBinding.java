/*
 * Gives typed access to the four views of a message page, which a subclass casts and hands to the
 * protected constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of a message page (new_person_center_activity_notification_detail): toolbar, title, date and text. */
public abstract class NotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Arguments are stored by position, so a subclass must pass content, date, title and toolbar in
   * exactly this order.
   */
  protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageContent,
      TextView messageDate,
      TextView messageTitle,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContent = messageContent;
    this.messageDate = messageDate;
    this.messageTitle = messageTitle;
    this.toolbar = toolbar;
  }
}
