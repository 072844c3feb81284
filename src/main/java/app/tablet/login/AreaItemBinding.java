/*
 * Declares the views and variable shared by the area-list item binding. The two text views and two
 * image views are set once in the constructor, and the phone area entry is stored by a subclass's
 * setAreaCode and rendered later.
 */
package app.tablet.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.login.AreaData;

public abstract class AreaItemBinding extends ViewDataBinding {
  public final TextView areaCode;

  public final TextView areaName;

  public final ImageView selectedBackground;

  public final ImageView selectedIcon;

  public AreaData.PhoneAreaCode mAreaCode;

  /**
   * Name comes before code in this parameter list, so a subclass passing its views in another
   * order would swap the two text fields.
   */
  public AreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaName, TextView areaCode, ImageView selectedBackground, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.areaCode = areaCode;
    this.selectedBackground = selectedBackground;
    this.selectedIcon = selectedIcon;
  }

  public abstract void setAreaCode(AreaData.PhoneAreaCode areaCode);
}
