/*
 * Base for the settings screen binding. It exposes the parental-control, change-password, language
 * and background rows, the auto-pip, notice and traffic switches with the auto-pip row, the
 * sign-out button, a plain view and the included activity top bar. It holds the activity variable,
 * and subclasses implement setActivity to store it and schedule a rebind that passes it to the top
 * bar.
 */
package app.tablet.login;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineTextView;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  public final RelativeLayout allowAutoPipParent;

  public final LineTextView background;

  public final LineTextView changePw;

  public final LineTextView language;

  public final LineTextView parentalControl;

  public final TextView signOutBtn;

  public final Switch switchAllowAutoPip;

  public final Switch switchAllowNotice;

  public final Switch switchAllowTraffic;

  public final TopContainerBinding topContainer;

  public final View view;

  public Activity mActivity;

  /**
   * The subclass passes eighteen views in this exact order from its bindings array. Parameters of
   * one type are interchangeable to the compiler, so a reorder here must be mirrored there.
   */
  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allowAutoPip, RelativeLayout allowAutoPipParent, TextView allowNotice,
      TextView allowNoticeHints, RelativeLayout allowNoticeParent, TextView allowTraffic,
      RelativeLayout allowTrafficParent, LineTextView background, LineTextView changePw,
      LineTextView language, TextView meMainSettingAllowTraffic, LineTextView parentalControl,
      TextView signOutBtn, Switch switchAllowAutoPip, Switch switchAllowNotice,
      Switch switchAllowTraffic, TopContainerBinding topContainer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowAutoPipParent = allowAutoPipParent;
    this.background = background;
    this.changePw = changePw;
    this.language = language;
    this.parentalControl = parentalControl;
    this.signOutBtn = signOutBtn;
    this.switchAllowAutoPip = switchAllowAutoPip;
    this.switchAllowNotice = switchAllowNotice;
    this.switchAllowTraffic = switchAllowTraffic;
    this.topContainer = topContainer;
    this.view = view;
  }

  public abstract void setActivity(Activity activity);
}
