/*
 * Declares the change-password screen's binding. It holds final references to the three eye icons,
 * the three field containers and the included top-bar binding, plus the dialog field.
 * ChangePasswordBindingImpl supplies the views from the inflated layout and implements setDialog.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final ImageView nowPwEye;
    public final ImageView pwConfirmEye;
    public final ImageView pwEye;
    public final FrameLayout nowPwContainer;
    public final FrameLayout pwContainer;
    public final FrameLayout pwConfirmContainer;
    public final TopContainerBinding topContainer;
    public Dialog mDialog;

    /**
     * View arguments come in alphabetical order of their view ids, not in field order, so the
     * subclass must pass the matching slot for each; for example nowPwContainer comes before
     * pwConfirmContainer and pwContainer.
     */
    public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etNowPw, EditText etPw,
        EditText etPwConfirm, ImageView nowPwEye,
        ImageView pwConfirmEye, ImageView pwEye,
        FrameLayout nowPwContainer,
        FrameLayout pwConfirmContainer,
        FrameLayout pwContainer,
        TopContainerBinding topContainer,
        TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nowPwEye = nowPwEye;
        this.pwConfirmEye = pwConfirmEye;
        this.pwEye = pwEye;
        this.nowPwContainer = nowPwContainer;
        this.pwContainer = pwContainer;
        this.pwConfirmContainer = pwConfirmContainer;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(Dialog Dialog);
}
