package app.tablet.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar included at the top of the tablet login screens (tablet_activity_top_container) and
 * dialogs (tablet_dialog_top_container): a back button that closes the activity or dialog it is given,
 * and the title.
 */
public abstract class TopContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @Bindable
  protected Activity mActivity;

  @Bindable
  protected Dialog mDialog;

  @Bindable
  protected Boolean mShowBack;

  @Bindable
  protected String mTitle;

  protected TopContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  public abstract void setActivity(@Nullable Activity activity);

  public abstract void setDialog(@Nullable Dialog dialog);

  public abstract void setShowBack(@Nullable Boolean showBack);

  public abstract void setTitle(@Nullable String title);
}
