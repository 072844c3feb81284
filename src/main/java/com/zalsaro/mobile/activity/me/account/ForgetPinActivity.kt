/*
 * Requests the parent-control PIN through LoginViewModel for the account's stored phone number.
 * The selected state of getPinButton acts as a ready flag. onCreate sets it, a tap clears it when
 * the request goes out, and onPinSent sets it again on any result, so a tap during a pending
 * request is ignored. Success shows a message dialog and other result codes go to showErrorCode.
 */
package com.zalsaro.mobile.activity.me.account

import android.os.Bundle
import android.view.View
import app.ui.binding4.ActivityForgetPinBinding
import app.dialog.SignOutDialog
import app.api.ToastUtils
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel

class ForgetPinActivity : BaseVMActivity<LoginViewModel, ActivityForgetPinBinding>(),
    View.OnClickListener {
    private val messageDialog by lazy { SignOutDialog(this) }

    fun onPinSent(data: ResultCodeData?) {
        dataBinding.getPinButton.isSelected = true
        if (data?.resultCode == 0) {
            // Each result reuses the shared dialog, so onDestroy closes it.
            messageDialog.setMessage(getString(R.string.parent_lock_forgot_pin_sms_success))
            messageDialog.show()
        } else {
            ToastUtils.showErrorCode(data!!.resultCode, this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_pin -> {
                if (!dataBinding.getPinButton.isSelected) {
                    return
                }
                dataBinding.getPinButton.isSelected = false
                viewModel.getParentControlPin()
            }

            R.id.back -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored user info is required here. The phone is shown with a leading plus sign.
        val data = UserInfoUtils.userInfo()!!
        val userInfo = data.userInfo
        dataBinding.phoneText.text = "+" + userInfo.phone
        dataBinding.getPinButton.setOnClickListener(this)
        findViewById<View>(R.id.back).setOnClickListener(this)
        dataBinding.getPinButton.isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is lazy, so this line creates it before dismissing if it was never shown.
        messageDialog.dismiss()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_forget_pin
    }

    override fun initVM(): LoginViewModel {
        // The view model is created directly here, not through ViewModelProvider as in
        // EditPhoneActivity.
        return LoginViewModel()
    }

    override fun startObserve() {
        viewModel.parentControlPinResult.observe(this) {
            onPinSent(it)
        }
    }
}
