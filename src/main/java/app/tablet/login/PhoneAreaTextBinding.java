/*
 * Base for a binding that shows an area name and code in two text views. It holds both strings as
 * variables, which subclasses set through setAreaName and setAreaCode.
 */
package app.tablet.login;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneAreaTextBinding extends ViewDataBinding {
  public final TextView areaCode;

  public final TextView areaName;

  public String mAreaName;

  public String mAreaCode;

  public PhoneAreaTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCode, TextView areaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.areaName = areaName;
  }

  public abstract void setAreaName(String areaName);

  public abstract void setAreaCode(String areaCode);
}
