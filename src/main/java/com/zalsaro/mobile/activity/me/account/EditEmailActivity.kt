/*
 * Changes the account e-mail in three server steps that chain through one shared handler. Send
 * Code validates the address and calls getVerify, and a success starts a countdown on titleText.
 * Save validates again and calls checkVerify with the code. A success there starts
 * updatePhoneOrEmail, and a success from that writes the address into the cached LoginData, saves
 * it and closes the screen. The email field is filled by checkEmailInput and later read by
 * handleResult, so the address used is whatever the last validation read.
 */
package com.zalsaro.mobile.activity.me.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.ui.binding4.SearchBarBinding
import com.zalsaro.common.util.ClickUtils
import app.countdown.EmailValidator
import app.dialog.LoadingDialog
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel
import com.zalsaro.network.viewModel.LoginViewModel

class EditEmailActivity : BaseVMActivity<EditInfoViewModel, SearchBarBinding>() {

    private var loadingDialog: LoadingDialog? = null
    /**
     * Shared between the send gate (isFinish) and the countdown started after a successful
     * getVerify.
     */
    private val countDownTimer: TimerCountDownUtils by lazy { TimerCountDownUtils() }

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_email
    }

    /**
     * Read once when the activity is constructed. The !! in the update branch throws if no user
     * info was stored then.
     */
    private var loginData: LoginData? = UserInfoUtils.userInfo()

    override fun initVM(): EditInfoViewModel {
        return ViewModelProvider(this).get(EditInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.edit_info_email_address))
        loadingDialog = LoadingDialog(this)

        dataBinding.titleText.setOnClickListener{ onSendCodeClick(it) }
        dataBinding.operateText.setOnClickListener{ onSaveEmailClick(it) }
    }

    private var email = ""

    // Save email button clicked
    fun onSaveEmailClick(view: View?) {
        if (checkEmailInput()) {
            showLoading()
            // The address comes from searchInput through checkEmailInput, while the code is read
            // from searchEditText.
            viewModel.checkVerify(email, dataBinding.searchEditText.text.toString())
        }
    }

    // Handles different response states from ViewModel
    fun onVerifyCodeSent(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    fun onVerifyCodeChecked(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    fun onEmailUpdated(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.UpdatePhoneOrEmail)
    }

    // "Send Code" button clicked
    private val lastClickTimes = LongArray(2)
    /**
     * lastClickTimes is the state handed to ClickUtils.isClick2Event with 1000, and a true result
     * drops the click.
     */
    fun onSendCodeClick(view: View?) {
        if (ClickUtils.isClick2Event(lastClickTimes, 1000)) {
            return
        }

        // Request a verification code once the previous countdown has finished
        if (checkEmailInput() && countDownTimer.isFinish) {
            showLoading()
            viewModel.getVerify(email, 0)
        }
    }

    // Validates entered email input
    fun checkEmailInput(): Boolean {
        email = dataBinding.searchInput.text.toString()
        return when {
            email.isEmpty() -> {
                ToastUtils.showToast(getString(R.string.dialog_email_empty), this)
                false
            }
            !EmailValidator.isValid(email) -> {
                ToastUtils.showToast(getString(R.string.dialog_email_format_error), this)
                false
            }
            else -> true
        }
    }

    // Handles different API result cases based on AccountAction enum
    fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        // Each result dismisses the dialog before branching. The update request started in the
        // CheckVerify branch therefore runs without it.
        hideLoading()

        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    // Shows "300s" at once. The tick callback gets milliseconds and shows whole
                    // seconds, so 45500 shows "45s". The other callback sets the
                    // sign_up_post_verification_has_sent text.
                    val time = 300L
                    dataBinding.titleText.text = time.toString() + "s"
                    countDownTimer.runTimer(time,1000L,{
                        dataBinding.titleText.text = getString(R.string.sign_up_post_verification_has_sent)
                    },{
                        val countdownText = (it / 1000).toInt()
                        dataBinding.titleText.text = countdownText.toString() + "s"
                    })
                }

                LoginViewModel.AccountAction.CheckVerify -> {
                    // Only a successful code check leads to the update, so the address is saved
                    // only after the code matched.
                    viewModel.updatePhoneOrEmail(email = email)
                }

                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    // Mutates the cached object and persists it. EditInfoActivity reads the e-mail
                    // from UserInfoUtils again in onResume.
                    val loginData = loginData!!
                    loginData.userInfo.email = email
                    UserInfoUtils.saveUserInfo(loginData)
                    finish()
                }

                else -> {}
            }
        } else {
            // Any non-zero code, for any of the three steps, ends the chain here, and no countdown
            // starts.
            ToastUtils.showErrorCode(data.resultCode,this)
        }
        hideLoading()
    }

    // Show loading dialog
    fun showLoading() {
        loadingDialog?.show()
    }

    // Hide loading dialog
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun startObserve() {
        // Observe API results from the ViewModel
        viewModel.verifyResult.observe(this) { it?.let(::onVerifyCodeSent) }
        viewModel.checkVerifyResult.observe(this) { it?.let(::onVerifyCodeChecked) }
        viewModel.infoResult.observe(this) { it?.let(::onEmailUpdated) }
    }
}
