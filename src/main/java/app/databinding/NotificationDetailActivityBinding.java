/*
 * Base of the message page binding, which carries one bindable message and no view fields. The
 * subclass implements setMessageInfo, and getMessageInfo returns the message held in mMessageInfo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alnora.network.bean.NotificationData;

/** Base of the tablet message page (tablet_activity_notification_detail): title, date and text of the message. */
public abstract class NotificationDetailActivityBinding extends ViewDataBinding {
  @Bindable
  protected NotificationData.Message mMessageInfo;

  protected NotificationDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessageInfo(@Nullable NotificationData.Message messageInfo);

  @Nullable
  public NotificationData.Message getMessageInfo() {
    return mMessageInfo;
  }
}
