/*
 * Lets a user replace the parental-control PIN after re-entering the current PIN and confirming
 * the account phone with a one-time code. A tap on the send control calls getVerify, and
 * verifyResult then starts a countdown that keeps sending blocked. A tap on submit validates the
 * PIN fields and calls checkVerify; a successful checkVerifyResult calls updateInfo with the new
 * PIN, and infoResult shows a dialog that closes the screen. The input-complete listeners fill
 * newPinCode and confirmPinCode. The selected state of submitButton and the verificationSent flag
 * decide whether another code may be sent.
 */
package com.zalsaro.mobile.activity.me.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.api.ToastUtils
import app.ui.binding4.PinCodeBinding
import com.zalsaro.common.util.ClickUtils
import app.dialog.ConfirmDialog
import app.dialog.DialogManager
import app.dialog.LoadingDialog
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.AreaActivity
import com.zalsaro.mobile.mobile.widget.VerifyCodeView
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel

class ParentLockActivity : BaseVMActivity<EditInfoViewModel, PinCodeBinding>(), View.OnClickListener {

    /**
     * Set true when a send starts; cleared when a send fails or when the countdown finishes, so
     * only one request is in flight per window.
     */
    private var verificationSent = false
    /**
     * Checked before checkVerify is called and reset to false whenever a check result arrives.
     */
    private var requesting = false
    private val areaCode = ""
    private var newPinCode = ""
    private var confirmPinCode = ""
    private var phone = ""
    private var verifyCode = ""
    /**
     * Kept as a field so the debounce timestamps survive between taps; a second send tap within
     * 1000 of the last is dropped.
     */
    private val lastClickTimes = LongArray(2)
    /**
     * Lazy, so the dialog is built the first time it is shown and the same instance is reused
     * afterwards.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    private val countDownTimer by lazy { TimerCountDownUtils() }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.get_verification -> {
                // While a countdown is running, further send taps are ignored.
                if (!countDownTimer.isFinish) {
                    return
                }
                // 如果是非选中状态就不允许发送
                if (!dataBinding.submitButton.isSelected) return

                // 防止快速点击
                if (ClickUtils.isClick2Event(lastClickTimes, 1000)) return
                // The current PIN is checked against the stored profile PIN before any code is
                // sent; a wrong entry empties the field.
                val code = dataBinding.nowPinCode.editContent
                if (code != UserInfoUtils.userInfo()!!.userInfo.parentControlPin) {
                    ToastUtils.showToast(getString(R.string.parent_lock_dialog_pin_error), this)
                    dataBinding.nowPinCode.clearCode()
                    return
                }
                if (verificationSent) {
                    return
                }
                // The flag is raised before the phone check and lowered again at the empty-phone
                // branch.
                setSendingState(true)
                phone = dataBinding.phoneInput.text.toString()
                if (phone.isNotEmpty()) {
                    showLoading()
                    //校验通过后，发送验证码
                    dataBinding.submitButton.isSelected = false
                    viewModel.getVerify(areaCode + phone, 1)
                } else {
                    setSendingState(false)
                    ToastUtils.showToast(getString(R.string.service_error_code_1024), this)
                }
            }
            R.id.submit -> {
                // Submit checks the current PIN again because the field may have been edited since
                // the code was sent.
                phone = dataBinding.phoneInput.text.toString()
                val code = dataBinding.nowPinCode.editContent
                if (code != UserInfoUtils.userInfo()!!.userInfo.parentControlPin) {
                    ToastUtils.showToast(getString(R.string.parent_lock_dialog_pin_error), this)
                    dataBinding.nowPinCode.clearCode()
                    return
                }
                // These fields are filled only by the input-complete listeners. Editing the new PIN
                // to an incomplete value clears it; the confirm PIN keeps its last completed value
                // until the field completes again.
                if (TextUtils.isEmpty(newPinCode) || TextUtils.isEmpty(confirmPinCode)) {
                    ToastUtils.showToast(getString(R.string.dialog_empty_pin), this)
                    return
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.service_error_code_1024), this)
                    return
                }
                // The checks run in a fixed order: current PIN, both new PINs present, phone
                // present, new PINs equal, then verification code.
                if (newPinCode != confirmPinCode) {
                    ToastUtils.showToast(getString(R.string.parent_lock_pin_not_match), this)
                    return
                }
                verifyCode = dataBinding.verificationCode.text.toString()
                if (!TextUtils.isEmpty(verifyCode)) {
                    //验证是否请求过
                    if (!requesting) {
                        showLoading()
                        // Stays deselected while the check runs; it is selected again on failure
                        // or once infoResult arrives.
                        dataBinding.getCodeText.isSelected = false
                        viewModel.checkVerify(phone, verifyCode)
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.dialog_verify_empty), this)
                }
            }
            R.id.forget_pin_code -> startActivity(
                Intent(
                    this,
                    ForgetPinActivity::class.java
                )
            )
            // 区号选择请求码
            R.id.area_code -> startActivityForResult(
                Intent(this, AreaActivity::class.java),
                4098
            )
        }
    }
    /**
     * Writes the same label whichever value is passed; on success the countdown labels replace it.
     */
    private fun setSendingState(verificationSent: Boolean) {
        this.verificationSent = verificationSent
        dataBinding.submitButton.text = getString(R.string.sign_up_post_verification_has_sent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_parent_lock
    }

    override fun initVM(): EditInfoViewModel {
        return EditInfoViewModel()
    }

    override fun startObserve() {
        // The button is selected first so that a failure leaves sending enabled; on success it is
        // deselected again for the countdown.
        viewModel.verifyResult.observe(this) {
            dismissLoading()
            dataBinding.submitButton.isSelected = true
            if (it?.resultCode == 0) {
                dataBinding.submitButton.isSelected = false
                dataBinding.submitButton.text = "300s"
                // The finish callback clears verificationSent and restores the label. The tick
                // shows whole seconds, so 299500 remaining becomes "299s" by integer division.
                countDownTimer.runTimer(300L, 1000L, {
                    verificationSent = false
                    dataBinding.submitButton.text =
                        getString(R.string.sign_up_post_verification_has_sent)
                }, { millisUntilFinished ->
                    dataBinding.submitButton.text = "${(millisUntilFinished / 1000).toInt()}s"
                })
                ToastUtils.showToast(
                    resources.getString(R.string.dialog_verify_phone_success_msg),
                    this
                )
            } else {
                // Clears the sending flag so the user can request another code.
                setSendingState(false)
                ToastUtils.showErrorCode(it!!.resultCode, this)
            }
        }
        viewModel.checkVerifyResult.observe(this) {
            if (it != null) {
                if (it.resultCode == 0) {
                    // Maps the stored sex to 1 when it equals the localized male string, otherwise
                    // to 0.
                    val sex =
                        if (UserInfoUtils.userInfo()!!.userInfo.sex == getString(R.string.edit_info_male)) 1 else 0
                    // Resends the existing birth and nickname with the new PIN last. The loading
                    // dialog opened at submit stays up until infoResult dismisses it.
                    viewModel.updateInfo(
                        sex,
                        UserInfoUtils.userInfo()!!.userInfo.birth,
                        UserInfoUtils.userInfo()!!.userInfo.nickName,
                        "",
                        "",
                        "", newPinCode
                    )
                    requesting = false
                } else {
                    requesting = false
                    dismissLoading()
                    dataBinding.getCodeText.isSelected = true
                    ToastUtils.showErrorCode(it.resultCode, this)
                }
            } else {
                requesting = false
                dismissLoading()
                dataBinding.getCodeText.isSelected = true
            }
        }
        // Ends the submit sequence: it re-enables the control and closes the loading dialog
        // whether or not the update succeeded.
        viewModel.infoResult.observe(this) {
            dataBinding.getCodeText.isSelected = true
            dismissLoading()
            if (it?.resultCode == 0) {
                val dialogManager = DialogManager.getInstance(this)
                // Both dialog buttons dismiss the dialog and finish the activity, so a successful
                // change always leaves this screen.
                dialogManager.showDialogWithListener(
                    getString(R.string.dialog_reminder),
                    getString(R.string.parent_lock_dialog_chang_pin_success),
                    "",
                    getString(R.string.dialog_ok),
                    object : ConfirmDialog.ConfirmListener {
                        override fun onOk(dialog: ConfirmDialog) {
                            dialog.dismiss()
                            finish()
                        }

                        override fun onCancel(dialog: ConfirmDialog) {
                            dialog.dismiss()
                            finish()
                        }
                    }
                )
            } else {
                ToastUtils.showErrorCode(it!!.resultCode, this)
            }
        }
    }

    private fun initListeners() {
        dataBinding.forgetPinCode.setOnClickListener(this)
        dataBinding.submitButton.setOnClickListener(this)
        dataBinding.getCodeText.setOnClickListener(this)
        back.setOnClickListener(this)
        // The current-PIN field only hides the keyboard when complete; its value is read at click
        // time through editContent.
        dataBinding.nowPinCode.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun onInputComplete() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dataBinding.nowPinCode.windowToken, 0)
            }

            override fun onInputIncomplete() {}
        })
        dataBinding.newPinCode.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun onInputComplete() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dataBinding.newPinCode.windowToken, 0)
                newPinCode = dataBinding.newPinCode.editContent
            }

            // Clearing the value makes submit reject a new PIN that is no longer fully entered.
            override fun onInputIncomplete() {
                newPinCode = ""
            }
        })
        dataBinding.newPinCodeSec.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun onInputComplete() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dataBinding.newPinCodeSec.windowToken, 0)
                confirmPinCode = dataBinding.newPinCodeSec.editContent
                // Gives an early mismatch warning as soon as the confirmation is complete; submit
                // performs the same comparison again before sending.
                if (newPinCode != confirmPinCode) {
                    ToastUtils.showToast(
                        getString(R.string.parent_lock_pin_not_match),
                        this@ParentLockActivity
                    )
                }
            }

            override fun onInputIncomplete() {}
        })
        dataBinding.submitButton.setOnClickListener(this)
        dataBinding.getCodeText.setOnClickListener(this)

        // Pre-fills the phone from the profile and disables editing, so verification goes to the
        // number already on record.
        val phone = UserInfoUtils.userInfo()!!.userInfo.phone
        if (!TextUtils.isEmpty(phone)) {
            dataBinding.phoneInput.setText(phone)
            // The phone is non-empty in this branch, so the index is at least 0; the cursor lands
            // before the last character.
            dataBinding.phoneInput.setSelection(phone.length - 1)
            dataBinding.phoneInput.isEnabled = false
        }
        // The initial selected state lets the first send tap pass the isSelected check in onClick.
        dataBinding.submitButton.isSelected = true
    }

    /**
     * Shown when a network request starts; the matching result observers dismiss it.
     */
    private fun showLoading() {
        loadingDialog.show()
    }

    private fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
