/*
 * Declares the reset-password screen's binding. It keeps final references to the two eye icons,
 * the two field containers and the included top-bar binding. The dialog is held in mDialog and set
 * through the abstract setDialog, which ResetPasswordBindingImpl implements.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    public final ImageView pwEye;
    public final ImageView pwConfirmEye;
    public final FrameLayout pwContainer;
    public final FrameLayout pwConfirmContainer;
    public final TopContainerBinding topContainer;
    public Dialog mDialog;

    /**
     * Views arrive in alphabetical order of their ids, so pwConfirmEye and pwConfirmContainer come
     * before pwEye and pwContainer.
     */
    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPw, EditText etPwConfirm,
        ImageView pwConfirmEye, ImageView pwEye,
        FrameLayout pwConfirmContainer,
        FrameLayout pwContainer,
        TopContainerBinding topContainer,
        TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwEye = pwEye;
        this.pwConfirmEye = pwConfirmEye;
        this.pwContainer = pwContainer;
        this.pwConfirmContainer = pwConfirmContainer;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(Dialog Dialog);
}
