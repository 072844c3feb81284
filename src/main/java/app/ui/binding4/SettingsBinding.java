/*
 * Abstract holder for a settings screen's views. A subclass passes seventeen views to the
 * constructor, which keeps twelve of them as public final fields: three Switches, a
 * RelativeLayout, six TextViews and two dividers.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final Switch autoPlaySwitch;

  @NonNull
  public final TextView cacheTitle;

  @NonNull
  public final TextView cacheValue;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final TextView versionValue;

  @NonNull
  public final Switch darkModeSwitch;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch bingeWatching, TextView bingeWatchingText, RelativeLayout cacheLayout,
      TextView cacheTitle, TextView cacheValue, TextView clearText, Switch showDlnaSwitch,
      TextView languageTitle, TextView showDlnaValue, TextView versionTitle, TextView versionValue,
      TextView watchNotification, TextView watchNotificationText, Switch watchNotificationSwitch,
      TextView watchNotificationDesc, View divider1, View divider2) {
    // Field names differ from the argument names. bingeWatching is stored as notificationSwitch,
    // and cacheLayout, cacheTitle and cacheValue become accountLayout, accountTitle and
    // accountValue. showDlnaSwitch becomes autoPlaySwitch, showDlnaValue becomes cacheTitle,
    // versionTitle becomes cacheValue, versionValue becomes versionTitle, watchNotification
    // becomes versionValue and watchNotificationSwitch becomes darkModeSwitch.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = bingeWatching;
    this.accountLayout = cacheLayout;
    this.accountTitle = cacheTitle;
    this.accountValue = cacheValue;
    this.autoPlaySwitch = showDlnaSwitch;
    this.cacheTitle = showDlnaValue;
    this.cacheValue = versionTitle;
    this.versionTitle = versionValue;
    this.versionValue = watchNotification;
    this.darkModeSwitch = watchNotificationSwitch;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

}
