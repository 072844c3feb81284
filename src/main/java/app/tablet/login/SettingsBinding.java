/*
 * Declares the settings screen's binding. It keeps final references to the about, change-password
 * and parental-control rows and to the included top-bar binding, plus the dialog field.
 * SettingsBindingImpl supplies fifteen views from the layout and implements setDialog.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.views.LineTextView;

public abstract class SettingsBinding extends ViewDataBinding {
    public final LineTextView aboutItem;
    public final LineTextView changePw;
    public final LineTextView parentalControl;
    public final TopContainerBinding topContainer;
    public Dialog mDialog;

    /**
     * The fifteen view arguments come in alphabetical order of view id, and the subclass passes
     * the matching slot for each, such as aboutItem from slot 3 and parentalControl from slot 4.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LineTextView aboutItem,
        TextView allowNotice,
        TextView allowNoticeHints,
        RelativeLayout allowNoticeParent,
        TextView allowTraffic,
        RelativeLayout allowTrafficParent,
        LineTextView background,
        LineTextView changePw,
        LineTextView language,
        TextView meMainSettingAllowTraffic,
        LineTextView parentalControl,
        TextView signOutBtn,
        Switch switchAllowNotice,
        Switch switchAllowTraffic,
        TopContainerBinding topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutItem = aboutItem;
        this.changePw = changePw;
        this.parentalControl = parentalControl;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(Dialog Dialog);
}
