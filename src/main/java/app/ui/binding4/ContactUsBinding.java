/*
 * Abstract binding for a contact screen that exposes ten views as plain View fields and declares
 * no layout variables. The constructor stores each view argument in the field of the same name,
 * and ContactUsBindingImpl supplies them from the slots found by mapBindings.
 */
package app.ui.binding4;

import androidx.databinding.ViewDataBinding;

public abstract class ContactUsBinding extends ViewDataBinding {

  public final android.view.View aboutVersion;
  public final android.view.View advertising;
  public final android.view.View contentBy;
  public final android.view.View customerSupport;
  public final android.view.View email;
  public final android.view.View line;
  public final android.view.View membership;
  public final android.view.View phone;
  public final android.view.View web;
  public final android.view.View topLayout;
 
  /**
   * Views are matched by position, so reordering these parameters without changing the subclass
   * call would put views in the wrong fields.
   */
  public ContactUsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.view.View aboutVersion, android.view.View advertising, android.view.View contentBy, android.view.View customerSupport, android.view.View email, android.view.View line, android.view.View membership, android.view.View phone, android.view.View web, android.view.View topLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutVersion = aboutVersion;
    this.advertising = advertising;
    this.contentBy = contentBy;
    this.customerSupport = customerSupport;
    this.email = email;
    this.line = line;
    this.membership = membership;
    this.phone = phone;
    this.web = web;
    this.topLayout = topLayout;
  }

}
