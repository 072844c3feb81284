/*
 * Confirms a QR-code login. The screen shows the current user's avatar and nickname, and on
 * confirm it parses the scanned text from the "result_string" extra into a QrCodeBean and asks
 * LoginViewModel for qrCodeLogin. startObserve subscribes to qrCodeLoginResult: a true result
 * closes the screen, and a false one shows the same auth-failed toast used for unparsable text.
 * Cancel closes the screen without sending anything.
 */
package com.zalsaro.mobile.news.home.personCenter.qrcode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.core.mobile.databinding.QrCodeLoginBinding
import com.google.gson.Gson
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.LoginViewModel

class CaptureLoginActivity : BaseVMActivity<LoginViewModel, QrCodeLoginBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The confirm and cancel listeners are wired inside showUserInfo, so skipping this call
        // would leave both buttons inert.
        showUserInfo()
        setToolbar("")
    }

    private fun onConfirmClick(view: View) {
        loginWithQrCode()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    /**
     * A request is sent only when the extra parses to a QrCodeBean with non-empty mac and action
     * and the matching tenantCode. A missing extra or a failed check ends silently, unparsable
     * text shows a toast, and the screen stays open.
     */
    private fun loginWithQrCode() {
        // 获取二维码中保存的登录信息
        intent.getStringExtra("result_string")?.let {
            try {
                val gson = Gson()
                val qrCodeBean = gson.fromJson(it, QrCodeBean::class.java)
                // Gson can return null, for example for JSON null, and comparing the let result
                // with true treats that case as a failed check.
                if ((qrCodeBean?.let { item ->
                        item.mac.isNotEmpty() && item.action.isNotEmpty() && item.tenantCode == "YOUR_TENANT_CODE"
                    } == true)
                ) {
                    // 二维码数据有效发起登录请求
                    viewModel.qrCodeLogin(qrCodeBean.mac, qrCodeBean.action)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(getString(R.string.qr_code_auth_failed), this)
            }
        }
    }

    override fun provideContentViewId(): Int = R.layout.activity_capture_login

    override fun initVM(): LoginViewModel = ViewModelProvider(this).get(
        LoginViewModel::class.java
    )

    override fun startObserve() {
        viewModel.qrCodeLoginResult.observe(this) {
            onLoginResult(it)
        }
    }

    /**
     * The value comes from the view model's LiveData, so this runs again for each new value it
     * posts while the activity is observing.
     */
    private fun onLoginResult(result: Boolean) {
        if (result) {
            finish()
        } else {
            ToastUtils.showToast(getString(R.string.qr_code_auth_failed), this)
        }
    }

    private fun showUserInfo() {
        dataBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
        dataBinding.cancelButton.setOnClickListener { onCancelClick(it) }

        // With no token, the avatar and nickname keep their layout defaults, but the buttons are
        // still wired above.
        var token = UserInfoUtils.getToken()

        if (token.isNotEmpty()) {
            val userInfoBean = UserInfoUtils.userInfo()

            // The user info and its nested fields are reached with safe calls, so a missing
            // profile passes a null avatar and sets a null nickname.
            dataBinding.avatar.loadImage(
                this, userInfoBean?.userInfo?.avatar,
                R.drawable.placeholder_448x448
            )
            dataBinding.nicknameText.text = userInfoBean?.userInfo?.nickName
        }
    }
}
