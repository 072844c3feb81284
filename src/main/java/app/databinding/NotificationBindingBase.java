/*
 * Holds the bound message, the date text view and the included toolbar binding, which are shared
 * with NotificationBinding. setMessage is left abstract; NotificationBinding implements it to
 * store the message, mark it dirty and request a rebind. The constructor keeps the date view and
 * the toolbar as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnora.network.bean.NotificationData;
import com.zalsaro.common.databinding.CommonToolbarBinding;

public abstract class NotificationBindingBase extends ViewDataBinding {
  /**
   * The message read by executeBindings; while it is null, the title, content and date are written
   * as null.
   */
  @Nullable
  public NotificationData.Message message;
  public NotificationBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView dateText, @NonNull TextView messageTypeText,
      @NonNull CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.toolbar = toolbar;
  }
  public abstract void setMessage(@Nullable NotificationData.Message message);

  @NonNull
  public final TextView dateText;


  @NonNull
  public final CommonToolbarBinding toolbar;

}
