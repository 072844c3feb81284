/*
 * Collects an area code and phone number, requests a verification code, checks the code the user
 * types, then asks the view model to change the account phone and hands the full number to a
 * callback. Control runs from the submit click through checkVerify, then the CheckVerify result
 * triggers updatePhoneOrEmail, and the UpdatePhoneOrEmail result calls the callback and dismisses.
 * The three observers are registered in onStart with the activity as owner and removed in dismiss.
 * setChangePhoneCallback must be called before an update can succeed, or the callback access
 * throws.
 */
package app.account.dialog.email

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.api.ToastUtils
import app.login.forgetpw.AreaCodeDialog
import app.tablet.login.PhoneLoginBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.ClickUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

/**
 * description : change phone
 */
@SuppressLint("SetTextI18n")
class ChangePhoneDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, PhoneLoginBinding>(activity) {

    private var phone = ""
    private var areaCode = UserInfoUtils.getFullAreaCode()
    private var verifyCode = ""

    private var countDownTimer: TimerCountDownUtils? = null
    /**
     * Two-slot array passed to ClickUtils.isClick2Event on every get-code tap; it persists between
     * taps for the dialog's lifetime.
     */
    private val clickTimes = LongArray(2)
    /**
     * Set by a successful GetVerify result and not cleared anywhere here, so later get-code taps
     * send nothing while this dialog lives.
     */
    private var codeSent = false
    /**
     * lateinit: a successful UpdatePhoneOrEmail result before setChangePhoneCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changePhoneCallback: (String) -> Unit
    /**
     * Kept as fields so dismiss can remove the exact instances; they are observed against the
     * activity's lifecycle, which outlives this dialog.
     */
    private val verifyObserver = Observer<ResultCodeData> {
        handleResult(it, LoginViewModel.AccountAction.GetVerify)
    }
    private val checkVerifyObserver = Observer<ResultCodeData> {
        handleResult(it, LoginViewModel.AccountAction.CheckVerify)
    }
    private val updateInfoObserver = Observer<ResultCodeData> {
        handleResult(it, LoginViewModel.AccountAction.UpdatePhoneOrEmail)
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_change_phone
    }

    override fun dismiss() {
        // Stops the countdown so its lambdas no longer write to this dialog's views after
        // dismissal.
        countDownTimer?.cancel()
        viewModel.verifyResult.removeObserver(verifyObserver)
        viewModel.checkVerifyResult.removeObserver(checkVerifyObserver)
        viewModel.updateInfoResult.removeObserver(updateInfoObserver)
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // LiveData ignores re-registering the same observer instance with the same owner, so a
        // repeated onStart does not add duplicates.
        startObserve()
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun startObserve() {
        viewModel.verifyResult.observe(activity, verifyObserver)
        viewModel.checkVerifyResult.observe(activity, checkVerifyObserver)
        viewModel.updateInfoResult.observe(activity, updateInfoObserver)
    }

    /**
     * Set the callback of modifying the user mobile number
     */
    fun setChangePhoneCallback(callback: (String) -> Unit) {
        changePhoneCallback = callback
    }

    /**
     * verify the phoneNumber
     */
    @SuppressLint("SetTextI18n")
    private fun getVerifyCode(): Boolean {
        // Returns true when the input is invalid, so callers abort on true; a trimmed number
        // shorter than 8 characters such as "1234567" is rejected.
        areaCode = findViewById<TextView>(R.id.tv_area).text.toString()
        phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.dialog_phone_number_empty), context)
            return true
        } else if (phone.length < 8) {
            ToastUtils.showToast(context.getString(R.string.dialog_phone_number_format_error), context)
            return true
        }
        // Prefixes the last space-separated token of the area label, e.g. label "Hong Kong 852"
        // and input "12345678" give "85212345678".
        phone = areaCode.split(" ").last() + phone
        return false
    }

    /**
     * verify the verification code
     */
    private fun valiVerifyCode(): Boolean {
        verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context.getString(R.string.dialog_verify_empty), context)
            return true
        }
        return false
    }

    /**
     * handle different response codes and show specific tips
     */
    private fun handleResult(bean: ResultCodeData, actionType: LoginViewModel.AccountAction) {
        // Result code 0 means success; anything else goes to the error branch.
        if (bean.resultCode == 0) {
            when (actionType) {
                LoginViewModel.AccountAction.GetVerify -> {
                    if (null == countDownTimer) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    val codeView = findViewById<TextView>(R.id.tv_get_code)
                    codeView.text = "300s"
                    codeSent = true
                    // Counts 300 ticks of 1000 ms; the second lambda gets milliseconds, so 42000
                    // shows "42s".
                    countDownTimer?.runTimer(300, 1000, {
                        findViewById<TextView>(R.id.tv_get_code).text =
                            context.getString(R.string.sign_up_post_verification_has_sent)
                    }, {
                        findViewById<TextView>(R.id.tv_get_code).text = "${(it / 1000).toInt()}s"
                    })
                }
                LoginViewModel.AccountAction.CheckVerify -> {
                    // Uses the phone built during the submit click, which already carries the area
                    // prefix.
                    viewModel.updatePhoneOrEmail(phone, "")
                }
                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    changePhoneCallback(phone)
                    dismiss()
                }
                else -> Unit
            }
        } else {
            // Code 1000 gets a specific invalid-phone message only for GetVerify; every other
            // failure goes through showErrorCode.
            if (actionType == LoginViewModel.AccountAction.GetVerify && bean.resultCode == 1000) {
                ToastUtils.showToast(context.getString(R.string.dialog_verify_phone_invalid), context)
            } else {
                ToastUtils.showErrorCode(bean.resultCode, context)
            }
        }
    }

    /**
     * show the area code and set the click events of the views
     */
    private fun initViews() {
        // Without a stored full area code, the label becomes the localized prefix, a space and the
        // area number, so its last space token is still the number.
        findViewById<TextView>(R.id.tv_area).text =
            if (UserInfoUtils.getFullAreaCode().isNullOrEmpty()) context.getString(R.string.sign_up_area_code) + " " + UserInfoUtils.getAreaNum() else UserInfoUtils.getFullAreaCode()
        // click choose area
        findViewById<TextView>(R.id.tv_area).setOnClickListener {
            val areaCodeDialog = AreaCodeDialog(activity)
            areaCodeDialog.setAreaSelectedCallback {
                // The chosen label replaces the text read by getVerifyCode, whose last
                // space-separated token becomes the prefix.
                findViewById<TextView>(R.id.tv_area).text = it
            }
            areaCodeDialog.show()
        }
        findViewById<TextView>(R.id.tv_get_code).clickDelay {
            if (ClickUtils.isClick2Event(clickTimes, 1000)) {
                return@clickDelay
            }
            // getVerifyCode runs before the codeSent check, so phone is rebuilt even when no
            // request follows.
            if (getVerifyCode() || codeSent) {
                return@clickDelay
            }
            viewModel.getVerify(phone, 0)
        }
        findViewById<TextView>(R.id.phone_submit).clickDelay {
            // The number is re-read on submit, so a number edited after the code was sent is the
            // one checked and saved.
            if (getVerifyCode()) {
                return@clickDelay
            }
            if (valiVerifyCode()) {
                return@clickDelay
            }
            // check the validation
            viewModel.checkVerify(phone, verifyCode)
        }
    }
}
