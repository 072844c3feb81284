/*
 * Holds the views of a PIN code screen: three VerifyCodeView fields (nowPinCode, newPinCode,
 * newPinCodeSec), a phone number field, a verification code field, and the buttons and texts
 * around them. A subclass maps the layout and passes fourteen views in a fixed order. Several
 * arrive under different names than the fields that keep them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PinCodeBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.TextView forgetPinCode;
    public final android.widget.Button getCodeText;
    public final com.zalsaro.mobile.mobile.widget.VerifyCodeView newPinCode;
    public final com.zalsaro.mobile.mobile.widget.VerifyCodeView newPinCodeSec;
    public final com.zalsaro.mobile.mobile.widget.VerifyCodeView nowPinCode;
    public final android.widget.EditText phoneInput;
    public final android.view.View phoneLine;
    public final android.widget.TextView submitButton;
    public final android.widget.EditText verificationCode;

    /**
     * Several neighbouring parameters share a type (three VerifyCodeViews, two EditTexts). Swapped
     * arguments therefore pass the casts and bind the wrong view.
     */
    public PinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout activityRoot
        , android.widget.TextView areaCode
        , android.widget.ImageView back
        , android.widget.TextView forgetPinCode
        , android.widget.Button getVerification
        , android.widget.LinearLayout ll
        , com.zalsaro.mobile.mobile.widget.VerifyCodeView newPinCode
        , com.zalsaro.mobile.mobile.widget.VerifyCodeView newPinCodeSec
        , com.zalsaro.mobile.mobile.widget.VerifyCodeView nowPinCode
        , android.widget.EditText parentLockPhoneNumber
        , android.view.View phoneLine
        , android.widget.TextView submit
        , android.widget.RelativeLayout topBar
        , android.widget.EditText verificationCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // back becomes backButton, getVerification becomes getCodeText, parentLockPhoneNumber
        // becomes phoneInput and submit becomes submitButton.
        this.backButton = back;
        this.forgetPinCode = forgetPinCode;
        this.getCodeText = getVerification;
        this.newPinCode = newPinCode;
        this.newPinCodeSec = newPinCodeSec;
        this.nowPinCode = nowPinCode;
        this.phoneInput = parentLockPhoneNumber;
        this.phoneLine = phoneLine;
        this.submitButton = submit;
        this.verificationCode = verificationCode;
    }
}
