/*
 * Declares the phone-login screen's binding. It keeps the phone container and the included top-bar
 * binding as final fields, and leaves setDialog to PhoneLoginBindingImpl.
 */
package app.tablet.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneLoginBinding extends ViewDataBinding {
    public final FrameLayout phoneContainer;
    public final TopContainerBinding topContainer;
    /**
     * Holds the dialog from the last setDialog call; the subclass hands it to the top bar when it
     * binds.
     */
    public Dialog mDialog;

    public PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhone, EditText etVerify,
        FrameLayout phoneContainer,
        TextView phoneSubmit,
        TopContainerBinding topContainer,
        TextView tvArea, TextView tvGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneContainer = phoneContainer;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(Dialog Dialog);
}
