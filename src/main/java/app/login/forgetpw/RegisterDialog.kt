/*
 * Runs a sign-up dialog that registers an account by email or by phone number, then logs the user
 * in. The get-code button validates the contact field and asks LoginViewModel for a verification
 * code. A successful reply starts a countdown that blocks new requests. Submitting validates the
 * contact, code and passwords, then calls checkVerify; each successful reply triggers the next
 * call, from checkVerify to register to login. The visibility of et_email decides which mode is
 * active, and the fields filled during validation are read again when the server replies.
 * Observers are tied to the host activity, so dismiss removes them and stops the timer.
 */
package app.login.forgetpw

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialog
import app.api.ToastUtils
import app.tablet.login.SignUpBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.ClickUtils
import com.zalsaro.common.util.SpanUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.zalsaro.tablet_login.WebActivity

class RegisterDialog(
    private val activity: FragmentActivity,
) : BaseVMDialog<LoginViewModel, SignUpBinding>(activity) {

    /**
     * Storage that ClickUtils.isClick2Event keeps between get-code clicks; when that call returns
     * true for the 1000 passed with it, the click is ignored.
     */
    private val clickTimes = LongArray(2)
    /**
     * phone, email, password and verifyCode are overwritten on every validation pass and read
     * later by handleResult, so the server calls use whatever passed the most recent validation.
     */
    private var phone = ""
    private var email = ""
    /**
     * Replaced in validateContact by the current tv_area label text, so this starting value is
     * only used if no phone validation has run.
     */
    private var areaCode = UserInfoUtils.getFullAreaCode()
    private var password = ""
    private var confirmPassword = ""
    private var verifyCode = ""
    /**
     * Stays null until the link info arrives, so a span tapped earlier opens WebActivity with a
     * null link.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null
    private var countDownTimer: TimerCountDownUtils? = null
    private var configViewModel: ConfigViewModel? = null
    /**
     * True from a successful code request until the countdown finishes; while it is true the
     * get-code button does nothing.
     */
    private var codeSent = false
    /**
     * Created in initView, and can be swapped out through setLoadingDialog.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var radioGroup: RadioGroup
    private lateinit var registerSucListener: () -> Unit

    init {
        dataBinding.setDialog(this)
        initView()
    }

    private fun initView() {
        loadingDialog = LoadingDialog(context)
        initNormalWindow(0f)
        radioGroup = RadioGroup(activity)
        // Each button shows one input and hides the other; later code checks et_email's visibility
        // to choose between email and phone.
        clickDelay(dataBinding.registerPhone) {
            findViewById<LinearLayout>(R.id.phone_container).visibility =
                View.VISIBLE
            findViewById<EditText>(R.id.et_email).visibility = View.GONE
        }
        clickDelay(dataBinding.registerEmail) {
            findViewById<LinearLayout>(R.id.phone_container).visibility =
                View.GONE
            findViewById<EditText>(R.id.et_email).visibility = View.VISIBLE
        }
        radioGroup.check(R.id.register_phone)
        findViewById<TextView>(R.id.tv_area).text = UserInfoUtils.getFullAreaCode().let {
            // When no area code is stored, the label shows the default area.
            if (it.isNullOrEmpty()) context.getString(R.string.sign_up_area_code) + " " + UserInfoUtils.getAreaNum()
            else it
        }
        findViewById<TextView>(R.id.tv_area).setOnClickListener(::showAreaPicker)
        findViewById<ImageView>(R.id.iv_pw_eye).setOnClickListener(::togglePasswordVisibility)
        findViewById<ImageView>(R.id.iv_pw_confirm_eye).setOnClickListener {
            toggleConfirmPasswordVisibility(it)
        }
        // The checks run in order: repeated click, invalid contact, then code already sent.
        // Validation therefore still runs, and can show a toast, while a countdown is active.
        clickDelay(findViewById<TextView>(R.id.tv_get_code)) {
            if (ClickUtils.isClick2Event(clickTimes, 1000)) {
                return@clickDelay
            }
            if (validateContact()) {
                return@clickDelay
            }
            if (codeSent) return@clickDelay

            loadingDialog.show()
            // After validateContact succeeds, phone already carries the area number as a prefix.
            if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
                viewModel.getVerify(email, 0)
            } else {
                viewModel.getVerify(phone, 0)
            }


        }
        // The checks stop at the first failure: contact, then code and passwords, then the terms
        // box. Only checkVerify is called here; registration waits for its successful reply in
        // handleResult.
        clickDelay(findViewById<TextView>(R.id.sign_up_submit)) {
            if (validateContact()) return@clickDelay
            if (validatePassword()) return@clickDelay
            if (!dataBinding.agreeCheck.isChecked) {
                ToastUtils.showToast(R.string.dialog_sign_up_termalert, getContext())
                return@clickDelay
            }
            loadingDialog.show()
            viewModel.checkVerify(
                if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) email else phone,
                verifyCode
            )
        }
        // Both spans open WebActivity, using the span's own text as the title and a link taken
        // from linkInfo.
        dataBinding.termsText.let { view ->
            val termsSpan =
                SpanUtils.ClickSpan(
                    view.context.getString(R.string.sign_in_term_of_service),
                    ContextCompat.getColor(view.context, R.color.theme_color),
                    { clickSpan ->
                        val intent = Intent(view.context, WebActivity::class.java)
                        val bundle = Bundle().also {
                            it.putString(WebActivity.getTitleKey(), clickSpan.content)
                            it.putBoolean(WebActivity.getIsUrlKey(), true)
                            it.putString(
                                WebActivity.getLinkKey(),
                                linkInfo?.termsOfService
                            )
                        }
                        intent.putExtras(bundle)
                        view.context.startActivity(intent)
                    }
                )

            // The same as the terms span, but the link is the privacy rules address.
            val privacySpan =
                SpanUtils.ClickSpan(
                    view.context.getString(  R.string.sign_in_privacy_agreement),
                    ContextCompat.getColor(view.context, R.color.theme_color),
                    { clickSpan ->
                        val intent = Intent(view.context, WebActivity::class.java)
                        val bundle = Bundle().also {
                            it.putString(WebActivity.getTitleKey(), clickSpan.content)
                            it.putBoolean(WebActivity.getIsUrlKey(), true)
                            it.putString(
                                WebActivity.getLinkKey(),
                                linkInfo?.privacyRules
                            )
                        }
                        intent.putExtras(bundle)
                        view.context.startActivity(intent)
                    }
                )
            SpanUtils.setClickSpans(view, termsSpan, privacySpan)
        }
    }

    /**
     * Returns true when the input is invalid, after showing a toast. On success it stores the
     * trimmed email, or the area number plus the phone number.
     */
    private fun validateContact(): Boolean {
        if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
            email = findViewById<EditText>(R.id.et_email).text.toString().trim()
            if (email.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dialog_email_empty), context)
                return true
            }
            if (!isEmailValid(email)) {
                ToastUtils.showToast(
                    context.getString(R.string.dialog_email_format_error),
                    context
                )
                return true
            }
        } else {
            areaCode = findViewById<TextView>(R.id.tv_area).text.toString()
            phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.showToast(
                    context.getString(R.string.dialog_phone_number_empty),
                    context
                )
                return true
            }
            // Numbers shorter than 8 characters after trimming are rejected; there is no upper
            // limit.
            if (phone.length < 8) {
                ToastUtils.showToast(
                    context.getString(R.string.dialog_phone_number_format_error),
                    context
                )
                return true
            }
            // The last space-separated token of the area label is prefixed. For example, a label
            // "Code 44" and the input "12345678" give "4412345678"; a label without a space is
            // prefixed whole.
            phone = areaCode.split(" ").last() + phone
        }
        return false
    }

    /**
     * Returns true on invalid input, like validateContact. The code is checked first, so an empty
     * code is reported before any password error.
     */
    private fun validatePassword(): Boolean {
        verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context.getString(R.string.dialog_verify_empty), context)
            return true
        }
        password = findViewById<EditText>(R.id.et_pw).text.toString().trim()
        confirmPassword = findViewById<EditText>(R.id.et_pw_confirm).text.toString().trim()

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(context.getString(R.string.service_error_code_1017), context)
            return true
        }

        // The length is measured after trimming, so "abc12 " counts as 5 characters and is
        // rejected.
        if (password.length < 6 || confirmPassword.length < 6) {
            ToastUtils.showToast(context.getString(R.string.dialog_pw_length_error), context)
            return true
        }

        if (password != confirmPassword) {
            ToastUtils.showToast(context.getString(R.string.dialog_pw_compare_error), context)
            return true
        }

        return false
    }

    /**
     * The view argument is unused; each eye toggles its own field through toggleVisibility.
     */
    private fun togglePasswordVisibility(view: View) {
        toggleVisibility(
            findViewById<EditText>(R.id.et_pw),
            findViewById<ImageView>(R.id.iv_pw_eye)
        )
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        toggleVisibility(
            findViewById<EditText>(R.id.et_pw_confirm),
            findViewById<ImageView>(R.id.iv_pw_confirm_eye)
        )
    }

    /**
     * The icon's selected state holds whether the text is shown. An empty field leaves both the
     * icon and the masking unchanged.
     */
    private fun toggleVisibility(passwordInput: EditText, eyeIcon: ImageView) {
        if (passwordInput.text.toString().trim().isNotEmpty()) {
            eyeIcon.isSelected = !eyeIcon.isSelected
            passwordInput.transformationMethod = if (eyeIcon.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the
            // end of the text.
            passwordInput.setSelection(passwordInput.text.length)
        }
    }

    /**
     * The chosen text is written into tv_area, where validateContact later reads the area number
     * from it.
     */
    private fun showAreaPicker(view: View) {
        val areaCodeDialog = AreaCodeDialog(getHostActivity())
        areaCodeDialog.setAreaSelectedCallback {
            findViewById<TextView>(R.id.tv_area).text = it
        }
        areaCodeDialog.show()
    }

    private fun onLinkInfoLoaded(info: LinkInfoData.LinkInfo?) {
        linkInfo = info
    }

    private fun onRegisterSuccess(data: LoginData) {
        // A non-zero result is reported with an error toast. registerSucListener is lateinit, so
        // setRegisterSucListener must be called before a successful login can reach this point.
        if (data.resultCode == 0) {
            registerSucListener.invoke()
            dismiss()
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }

    /**
     * This handler and the two below each hide the loading dialog shown by a click handler, then
     * pass the result on with its action.
     */
    private fun onRegisterResult(data: ResultCodeData) {
        getLoadingDialog().dismiss()
        handleResult(data, LoginViewModel.AccountAction.Register)
    }

    private fun onVerifyCodeResult(data: ResultCodeData) {
        getLoadingDialog().dismiss()
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    private fun onCheckVerifyResult(data: ResultCodeData) {
        getLoadingDialog().dismiss()
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    /**
     * A result code of 0 moves the flow on by one step: GetVerify starts the countdown,
     * CheckVerify calls register, and Register calls login. Any other action has no follow-up.
     */
    private fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    // One timer instance is kept and reused for later code requests.
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    findViewById<TextView>(R.id.tv_get_code).text = "300s"
                    codeSent = true
                    // The tick callback shows the value divided by 1000, so 45000 displays "45s".
                    // The finish callback restores the label and clears codeSent, which enables
                    // new requests.
                    countDownTimer?.runTimer(300,
                        1000, {
                            findViewById<TextView>(R.id.tv_get_code).text =
                                context.getString(R.string.sign_up_post_verification_has_sent)
                            codeSent = false
                        }, {
                            findViewById<TextView>(R.id.tv_get_code).text = "${(it / 1000)}s"
                        })
                }

                LoginViewModel.AccountAction.Register -> {
                    if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
                        viewModel.login(email, password)
                    } else {
                        viewModel.login(phone, password)
                    }
                }

                LoginViewModel.AccountAction.CheckVerify -> {
                    if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
                        // The email and phone calls pass different argument lists to register: the
                        // email one passes an empty string and the email, the phone one passes the
                        // prefixed phone.
                        viewModel.register(email, password, "", email)
                    } else {
                        viewModel.register(phone, password, phone)
                    }
                }

                else -> {}
            }
            return
        } else if (action == LoginViewModel.AccountAction.GetVerify && data.resultCode == 1000) {
            if (findViewById<EditText>(R.id.et_email).visibility == View.VISIBLE) {
                ToastUtils.showToast(
                    context.getString(R.string.dialog_verify_email_invalid),
                    context
                )
                return
            } else {
                ToastUtils.showToast(
                    context.getString(R.string.dialog_verify_phone_invalid),
                    context
                )
                return
            }
        }
        ToastUtils.showErrorCode(data.resultCode, context)
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_register

    override fun initVM(): LoginViewModel = LoginViewModel()

    /**
     * Link info is observed with the host activity as lifecycle owner and then requested. The four
     * login results are also observed against the activity, so they outlive the dialog unless
     * dismiss removes them.
     */
    override fun startObserve() {
        configViewModel = ConfigViewModel().apply {
            getLinkInfo().observe(getHostActivity(), ::onLinkInfoLoaded)
            requestLinkInfo()
        }
        // A successful login reaches onRegisterSuccess, which calls the listener and closes the
        // dialog.
        viewModel.loginResult.observe(activity, ::onRegisterSuccess)
        viewModel.registerResult.observe(activity, ::onRegisterResult)
        viewModel.verifyResult.observe(activity, ::onVerifyCodeResult)
        viewModel.checkVerifyResult.observe(activity, ::onCheckVerifyResult)
    }

    private fun isEmailValid(email: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        }
        val regex = Regex("^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")
        return regex.matches(email)
    }

    /**
     * Cancelling the timer stops its callbacks from changing views after the dialog closes.
     * Removing the activity-scoped observers stops later results from reaching this dialog.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        configViewModel?.getLinkInfo()?.removeObservers(activity)
        viewModel.loginResult.removeObservers(activity)
        viewModel.registerResult.removeObservers(activity)
        viewModel.verifyResult.removeObservers(activity)
        viewModel.checkVerifyResult.removeObservers(activity)
        super.dismiss()
    }

    /**
     * The click handlers show and the result handlers hide the same field, so a replacement set
     * here is used for both.
     */
    fun setLoadingDialog(dialog: LoadingDialog) {
        this.loadingDialog = dialog
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialog
    }

    /**
     * Used as the owner for the area picker and for the link info observer.
     */
    fun getHostActivity(): FragmentActivity {
        return this.activity
    }

    fun setRegisterSucListener(listener: () -> Unit) {
        this.registerSucListener = listener
    }
}
