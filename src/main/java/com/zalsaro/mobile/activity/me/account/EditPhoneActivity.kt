/*
 * Lets the user change the account phone number in three server steps: request a code, check the
 * code, then save the number. Each tap validates the field and shows a loading dialog before
 * calling EditInfoViewModel. startObserve sends the three LiveData results to handleResult, which
 * closes the dialog and then either shows the error code or starts the next step. A successful
 * update writes the new phone into the cached user info and closes the screen. validatePhone
 * rebuilds phoneNumber on every tap, so the value read from the intent is replaced before anything
 * sends it.
 */
package com.zalsaro.mobile.activity.me.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.PhoneLoginBinding
import com.zalsaro.common.util.ClickUtils
import app.constant.ExtraKeys
import app.dialog.LoadingDialog
import app.api.ToastUtils
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.AreaActivity
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel
import com.zalsaro.network.viewModel.LoginViewModel

class EditPhoneActivity : BaseVMActivity<EditInfoViewModel, PhoneLoginBinding>() {
    private var phoneNumber = ""
    /**
     * Dial prefix used only when the new number is saved locally. It starts from the stored user
     * info and is replaced by the area picker result.
     */
    private var areaNum = ""
    /**
     * The countdown's isFinish flag blocks new code requests while a countdown is running.
     */
    private val timer by lazy { TimerCountDownUtils() }
    private var loginData = UserInfoUtils.userInfo()
    // Click timestamps used to ignore repeated taps on the verify button
    private val clickTimes = longArrayOf(0L, 0L)
    private val loadingDialog by lazy { LoadingDialog(this) }

    fun onGetVerifyClick(view: View) {
        if (ClickUtils.isClick2Event(clickTimes, 1000)) {
            return
        }
        // validatePhone runs first, so a bad number still shows its toast during the countdown,
        // while a valid tap during the countdown does nothing.
        if (!validatePhone() || !timer.isFinish) return
        showLoading()
        viewModel.getVerify(phoneNumber, 0)
    }

    fun onSubmitClick(view: View) {
        if (!validatePhone()) return
        showLoading()
        // The code is sent untrimmed. A successful check makes handleResult call
        // updatePhoneOrEmail with the phoneNumber built by this same validation.
        viewModel.checkVerify(phoneNumber, dataBinding.verificationCode.text.toString())
    }

    fun onAreaClick(view: View) {
        // This request code must match the 1313 checked in onActivityResult.
        startActivityForResult(Intent(this, AreaActivity::class.java), 1313)
    }

    fun onGetVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    fun onCheckVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    fun onUpdateResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.UpdatePhoneOrEmail)
    }

    fun showLoading() {
        loadingDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1313 && data != null) {
            val area = data.getStringExtra(ExtraKeys.areaKey)
            // If the picker returns no number, the previous areaNum is kept, but the displayed
            // area text is still replaced.
            areaNum = data.getStringExtra(ExtraKeys.numberKey) ?: areaNum
            dataBinding.areaCode.setText(area)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.edit_info_phone_number))
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        areaNum = UserInfoUtils.getAreaNum()
        // Shows the sign-up placeholder string when no full area code is stored.
        dataBinding.areaCode.setText(if (UserInfoUtils.getFullAreaCode().isEmpty()) getString(R.string.sign_up_area_code) else UserInfoUtils.getFullAreaCode())
        dataBinding.getVerification.setOnClickListener(::onGetVerifyClick)
        dataBinding.submit.setOnClickListener(::onSubmitClick)
        dataBinding.areaCode.setOnClickListener(::onAreaClick)
    }

    fun validatePhone(): Boolean {
        // The trimmed copy is used only for the empty and length checks below.
        phoneNumber = dataBinding.phoneNumber.text.toString().trim()

        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(getString(R.string.dialog_phone_number_empty), this)
            return false
        }

        // The field needs at least eight characters after trimming, so "1234567" is rejected and
        // "12345678" passes.
        if (phoneNumber.length < 8) {
            ToastUtils.showToast(getString(R.string.dialog_phone_number_format_error), this)
            return false
        }

        // On success phoneNumber holds UserInfoUtils.areaNum followed by the untrimmed field text,
        // and this value is sent by getVerify, checkVerify and updatePhoneOrEmail.
        phoneNumber = UserInfoUtils.getAreaNum() + dataBinding.phoneNumber.text

        return true
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_phone
    }

    override fun initVM(): EditInfoViewModel {
        return ViewModelProvider(this).get(EditInfoViewModel::class.java)
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun startObserve() {
        viewModel.verifyResult.observe(this) {
            // let skips null values, so handleResult only receives real results.
            it?.let(::onGetVerifyResult)
        }
        viewModel.checkVerifyResult.observe(this) {
            it?.let(::onCheckVerifyResult)
        }
        viewModel.infoResult.observe(this) {
            it?.let(::onUpdateResult)
        }
    }

    fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        // The dialog closes first on both success and failure, because every request path opened
        // it.
        dismissLoading()
        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.CheckVerify -> {
                    viewModel.updatePhoneOrEmail(phoneNumber)
                }
                LoginViewModel.AccountAction.GetVerify -> {
                    dataBinding.getVerification.text = "300s"
                    // "300s" is set at once because the tick callback only fires later. Each tick
                    // turns the remaining milliseconds into whole seconds, so 299000 shows "299s",
                    // and the finish callback replaces the label with the
                    // sign_up_post_verification_has_sent string.
                    timer.runTimer(
                        300L, 1000L, {
                            dataBinding.getVerification.text =
                                getString(R.string.sign_up_post_verification_has_sent)
                        }, {
                            dataBinding.getVerification.text = "${(it / 1000).toInt()}s"
                        }
                    )
                }
                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    // Built from areaNum, not from phoneNumber. loginData is read
                    // when the activity is created, and a null value throws here.
                    loginData!!.userInfo.phone =
                        areaNum + dataBinding.phoneNumber.text
                    UserInfoUtils.saveUserInfo(loginData)
                    finish()
                }
                else -> {
                }
            }
        } else {
            // Any non-zero resultCode from any of the three steps is shown here and stops the
            // chain.
            ToastUtils.showErrorCode(data.resultCode, this)
        }
    }
}
