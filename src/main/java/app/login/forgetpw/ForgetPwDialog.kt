/*
 * Drives a password-recovery dialog. The user picks phone or email, requests a verification code,
 * then submits it, and a successful check opens ResetPasswordDialog for that account. Click
 * handlers validate the fields into phone, email and verifyCode, show the loading dialog and call
 * LoginViewModel. The view model's results come back through startObserve into handleResult, which
 * branches on the action. Each step picks the account by whether the email field is visible at
 * that moment.
 */
package app.login.forgetpw

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.ForgetPwDialogBinding
import app.dialog.LoadingDialog
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.ClickUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ForgetPwDialog constructor(var activity: FragmentActivity) : BaseVMDialog<LoginViewModel, ForgetPwDialogBinding>(activity) {
    private lateinit var radioGroup: RadioGroup
    private lateinit var dialog: LoadingDialog
    /**
     * Created on the first successful code request, then reused for later requests; dismiss
     * cancels it.
     */
    private var countDownTimer: TimerCountDownUtils? = null
    private var phone = ""
    private var email = ""
    private var areaCode = UserInfoUtils.getFullAreaCode()
    private var verifyCode = ""
    /**
     * Set after a successful code request and cleared by the countdown's first lambda; while it is
     * true, the get-code click sends nothing.
     */
    private var codeSending = false
    /**
     * Must be set through setCallback before a reset completes, because invoking an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: () -> Unit
    private val clickTimes = LongArray(2)
    init {
        dataBinding.setDialog(this)
        initViews()
    }
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_forgot_pw
    }

    override fun dismiss() {
        // Stops the countdown so it no longer writes to the label of a closed dialog.
        countDownTimer?.cancel()
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        dialog = LoadingDialog(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            initNormalWindow(0f)
        }
        radioGroup = RadioGroup(activity)
        // Switching modes only changes visibility; later code reads the visibility of et_email to
        // choose between email and phone.
        dataBinding.forgetPwPhone.clickDelay {
            findViewById<LinearLayout>(R.id.phone_container).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_email).visibility = View.GONE
        }
        dataBinding.forgetPwEmail.clickDelay {
            findViewById<LinearLayout>(R.id.phone_container).visibility = View.GONE
            findViewById<EditText>(R.id.et_email).visibility = View.VISIBLE
        }

        radioGroup.check(R.id.forget_pw_phone)

        // With no full area code saved, the label is built as the area-code caption plus the area
        // number, keeping the space-separated form that validateAccount splits.
        findViewById<TextView>(R.id.tv_area).text =
            if (UserInfoUtils.getFullAreaCode().isNullOrEmpty()) context.getString(R.string.sign_up_area_code) + " " + UserInfoUtils.getAreaNum()
            else UserInfoUtils.getFullAreaCode()
        findViewById<TextView>(R.id.tv_area).setOnClickListener {
            AreaCodeDialog(activity).apply {
                // The chosen text replaces the label, and validateAccount later reads only its
                // last space-separated part.
                setAreaSelectedCallback {
                    findViewById<TextView>(R.id.tv_area).text = it
                }
            }.show()
        }
        findViewById<TextView>(R.id.tv_get_code).clickDelay {
            // Drops the tap when isClick2Event reports a repeat within 1000 ms, using clickTimes
            // as its state.
            if (ClickUtils.isClick2Event(clickTimes, 1000)) {
                return@clickDelay
            }
            if (validateAccount()) {
                return@clickDelay
            }
            // The loader is shown only when a request actually goes out; onCodeResult hides it.
            if (!codeSending) {
                dialog.show()
                if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
                    viewModel.getVerify(email,1)
                } else {
                    viewModel.getVerify(phone,1)
                }
            }
        }
        findViewById<TextView>(R.id.tv_submit).clickDelay {
            if (validateAccount()) {
                return@clickDelay
            }
            if (validateVerify()) {
                return@clickDelay
            }
            dialog.show()
            viewModel.checkVerify(
                if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) email else phone,
                verifyCode
            )
        }
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    /**
     * Returns true when the input is rejected, after showing a toast. Returns false after storing
     * the trimmed email, or the phone number with the area code prefixed.
     */
    private fun validateAccount(): Boolean {
        if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
            email = findViewById<EditText>(R.id.et_email).text.toString().trim()
            if (email.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dialog_email_empty), context)
                return true
            } else if (!isEmailValid(email)) {
                ToastUtils.showToast(context.getString(R.string.dialog_email_format_error), context)
                return true
            }
        } else {
            // The area label has the form "<name> <code>", and the name may have spaces. For
            // example, "Hong Kong 852" and "12345678" give "85212345678".
            areaCode = findViewById<TextView>(R.id.tv_area).text.toString()
            phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dialog_phone_number_empty), context)
                return true
            }
            // Runs on the bare number before the prefix is added, so "1234567" is rejected
            // whatever the area code.
            if (phone.length < 8) {
                ToastUtils.showToast(context.getString(R.string.dialog_phone_number_format_error), context)
                return true
            }

            // Prepend the code part of the area label to the number
            phone = "${areaCode.split(" ").last()}$phone"
        }
        return false
    }

    private fun validateVerify(): Boolean {
        verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context.getString(R.string.dialog_verify_empty), context)
            return true
        }
        return false
    }

    private fun isEmailValid(email: String): Boolean {
        val emailPattern = "^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
        when {
            TextUtils.isEmpty(emailPattern) -> {
                return false
            }
            else -> {
                return email.matches(Regex(emailPattern))
            }
        }
    }

    override fun startObserve() {
        // Both observers use the activity as lifecycle owner, and both results pass through
        // handleResult once the loader is hidden.
        viewModel.verifyResult.observe(activity, ::onCodeResult)
        viewModel.checkVerifyResult.observe(activity, ::onVerifyResult)
    }

    private fun onCodeResult(data: ResultCodeData) {
        dialog.dismiss()
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    private fun onVerifyResult(data: ResultCodeData) {
        dialog.dismiss()
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    @SuppressLint("SetTextI18n")
    private fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        // A result code of 0 means success. Any other code goes to showErrorCode, and codeSending
        // and the label are left as they were.
        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.CheckVerify -> {
                    val resetPasswordDialog = ResetPasswordDialog(activity)
                    // The value comes from the last validateAccount run. The mode is read again
                    // here, so switching after submitting changes which stored value is passed.
                    resetPasswordDialog.setAccount(if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) email else phone)
                    // A finished reset closes this dialog first, then notifies the caller.
                    resetPasswordDialog.setCallback {
                        dismiss()
                        callback.invoke()
                    }
                    resetPasswordDialog.show()
                }

                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    // Set straight away so the label shows the full count before the first tick
                    // arrives.
                    findViewById<TextView>(R.id.tv_get_code).text = "300s"
                    codeSending = true
                    countDownTimer?.runTimer(
                        300,
                        1000,
                        {
                            codeSending = false
                            findViewById<TextView>(R.id.tv_get_code).text =
                                context.getString(R.string.sign_up_post_verification_has_sent)
                        },
                        {
                            // The value is shown in whole seconds, so 4500 becomes "4s"; values
                            // under 1000 leave the label unchanged.
                            if (it >= 1000) {
                                findViewById<TextView>(R.id.tv_get_code).text =
                                    "${(it / 1000).toInt()}s"
                            }
                        }
                    )
                }
                else -> {}
            }
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }
}
