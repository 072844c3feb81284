/*
 * Changes the user's email in two steps: a get-code button asks the server to send a verification
 * code, and submit checks that code and, on success, updates the email and hands it to the
 * caller's callback. Results arrive through three LiveData fields of a LoginViewModel this dialog
 * creates itself, and handleResult routes each by action. setCallback must be called before an
 * update succeeds, and dismiss cancels the countdown and detaches the observers.
 */
package app.account.dialog.email

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.ClickUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.views.LineEditTextView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

import app.api.ToastUtils
import app.tv.tablet.login.ChangeEmailBinding

/**
 * change email dialog
 */
class ChangeEmailDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ChangeEmailBinding>(activity) {

    private var email = ""
    private var verifyCode = ""
    /**
     * Click-time state kept across clicks and handed to ClickUtils.isClick2Event with a 1000 ms
     * window to drop rapid repeat taps on the get-code button.
     */
    private val lastClickTimes = LongArray(2)
    private var countDownTimer: TimerCountDownUtils? = null

    // flag:  whether has sent the code
    private var codeSent = false

    /**
     * Must be set through setCallback before an update succeeds; reading an uninitialized lateinit
     * property throws.
     */
    private lateinit var changeEmailCallback: (email: String) -> Unit

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_change_email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClicks()
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        // removeObservers(activity) drops every observer tied to the activity on these fields;
        // since the view model belongs to this dialog alone, only those added in startObserve are
        // affected.
        viewModel.verifyResult.removeObservers(activity)
        viewModel.checkVerifyResult.removeObservers(activity)
        viewModel.updateInfoResult.removeObservers(activity)
        super.dismiss()
    }

    fun setCallback(callback: (email: String) -> Unit) {
        changeEmailCallback = callback
    }

    override fun startObserve() {
        // observe verifyResult, checkVerifyResult and updateInfoResult
        viewModel.verifyResult.observe(activity) { onGetVerifyResult(it) }
        viewModel.checkVerifyResult.observe(activity) { onCheckVerifyResult(it) }
        viewModel.updateInfoResult.observe(activity) { onUpdateResult(it) }
    }

    override fun initVM(): LoginViewModel {
        // A new instance rather than one from ViewModelProvider, so its LiveData and requests are
        // private to this dialog and not shared with the activity's LoginViewModel.
        return LoginViewModel()
    }

    private fun bindClicks() {
        // get verify code
        findViewById<TextView>(R.id.tv_get_code).clickDelay {
            // disable code click in short time
            if (ClickUtils.isClick2Event(lastClickTimes, 1000)) {
                return@clickDelay
            }
            val isInvalid = validateEmail()
            if (isInvalid) return@clickDelay
            // send request if has not sent the code
            if (!codeSent) {
                // Once a code has been sent, codeSent stays true for this dialog instance, so
                // further taps still validate the email but send no request.
                viewModel.getVerify(email, 0)
            }
        }

        // submit input
        findViewById<TextView>(R.id.email_submit).clickDelay {
            val isInvalid = validateEmail()
            if (isInvalid) return@clickDelay

            val invalidVCode = validateVerifyCode()
            if (invalidVCode) return@clickDelay

            // valid then check the input verify code
            viewModel.checkVerify(email, verifyCode)
        }
    }

    /**
     * validate email value
     */
    private fun validateEmail(): Boolean {
        // Returns true when the input is invalid, so callers stop on true; the trimmed text is
        // also kept in email for the later update request.
        email = (findViewById<LineEditTextView>(R.id.et_email)).text.toString().trim()
        // empty first then error
        if (email.isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.dialog_email_empty),context)
            return true
        }
        if (!isValidEmailFormat(email)) {
            ToastUtils.showToast(context.getString(R.string.dialog_email_format_error),context)
            return true
        }
        return false
    }

    /**
     * validate  verify code
     */
    private fun validateVerifyCode(): Boolean {
        verifyCode = (findViewById<LineEditTextView>(R.id.et_verify)).text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context.getString(R.string.dialog_verify_empty),context)
            return true
        }
        return false
    }

    private fun isValidEmailFormat(email: String): Boolean {
        val regEx =
            "^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
        if (TextUtils.isEmpty(regEx)) {
            return false
        }
        return regEx.toRegex().matches(email)
    }

    /**
     * observer get verify result
     */
    private fun onGetVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    /**
     * observer check verify result
     */
    private fun onCheckVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    /**
     * observer update email or phone result
     */
    private fun onUpdateResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.UpdatePhoneOrEmail)
    }

    /**
     * handle result
     * @param action request action
     */
    private fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        // Only a resultCode of 0 moves the flow on: a checked code starts the update with an empty
        // phone and the stored email, a sent code starts the countdown, and a finished update
        // reports the email and closes the dialog.
        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.CheckVerify -> {
                    // update email action
                    viewModel.updatePhoneOrEmail("", email)
                }
                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    findViewById<TextView>(R.id.tv_get_code).text =
                        (300).toString().plus("s")
                    // countdown: 300s
                    codeSent = true
                    // Each tick shows whole seconds left, so 299500 ms remaining shows 299s, and
                    // the finish callback replaces the label with the sent-code text; the timer
                    // object is created once and reused.
                    countDownTimer?.runTimer(
                        300L,
                        1000L,
                        {
                            findViewById<TextView>(R.id.tv_get_code).text =
                                context.getString(R.string.sign_up_post_verification_has_sent)
                        }
                    ) { millisUntilFinished ->
                        findViewById<TextView>(R.id.tv_get_code).text =
                            (millisUntilFinished / 1000).toInt().toString().plus("s")
                    }
                }
                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    changeEmailCallback(email)
                    dismiss()
                }
                else -> Unit
            }
        } else {
            // Code 1000 gets its own message only for a get-code request; for other actions it
            // goes to showErrorCode like any other failure.
            if (action == LoginViewModel.AccountAction.GetVerify && data.resultCode == 1000) {
                // email invalid
                ToastUtils.showToast(context.getString(R.string.dialog_verify_email_invalid),context)
            } else {
                ToastUtils.showErrorCode(data.resultCode,context)
            }
        }
    }


}
