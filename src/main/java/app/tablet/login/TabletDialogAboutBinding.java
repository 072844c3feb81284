/*
 * Abstract binding base for the about dialog layout. It exposes eight views (seven TextViews and
 * the contact LinearLayout) and the included title bar as public final fields, and keeps the bound
 * Dialog, whose setter the concrete binding implements.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for tablet_dialog_about: version, the privacy and terms rows, and the contact group shown for the "mgr" skin. */
public abstract class TabletDialogAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView advertisingContent;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView contactUsEmail;

  @NonNull
  public final TextView customerSupportContent;

  @NonNull
  public final LinearLayout groupContact;

  @NonNull
  public final TextView lineContent;

  @NonNull
  public final TextView membershipContent;

  @NonNull
  public final TopContainerBinding topContainer;

  @NonNull
  public final TextView webContent;

  @Bindable
  protected Dialog mDialog;

  /**
   * Arguments come in alphabetical order of their names, and each is stored in the field of the
   * same name. A subclass must keep this order, since groupContact is the only LinearLayout and
   * topContainer the only binding among them.
   */
  protected TabletDialogAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advertisingContent,
      TextView appVersion,
      TextView contactUsEmail,
      TextView customerSupportContent,
      LinearLayout groupContact,
      TextView lineContent,
      TextView membershipContent,
      TopContainerBinding topContainer,
      TextView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingContent = advertisingContent;
    this.appVersion = appVersion;
    this.contactUsEmail = contactUsEmail;
    this.customerSupportContent = customerSupportContent;
    this.groupContact = groupContact;
    this.lineContent = lineContent;
    this.membershipContent = membershipContent;
    this.topContainer = topContainer;
    this.webContent = webContent;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  /**
   * Returns the last dialog the concrete binding stored, or null before any is set.
   */
  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }
}
