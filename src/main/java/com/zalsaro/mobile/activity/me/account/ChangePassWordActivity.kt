/*
 * Lets a signed-in user change their password: three text fields are checked on the device, then
 * EditInfoViewModel.updatePw is called while a loading dialog shows. The outcome arrives on one of
 * two LiveData streams. pwResult goes to onChangePasswordError and loginResult goes to
 * onChangePasswordSuccess, and both dismiss the dialog first. A result code of 0 on loginResult
 * opens a one-button dialog whose OK closes the screen. Three checked toggles switch their fields
 * between masked and plain text.
 */
package com.zalsaro.mobile.activity.me.account

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.ui.binding4.ChangePasswordBindingBase
import app.dialog.LoadingDialog
import app.dialog.SignOutDialog
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel

class ChangePassWordActivity : BaseVMActivity<EditInfoViewModel, ChangePasswordBindingBase>() {

    /**
     * Built on first access. onDestroy also touches it, so a screen that never submitted creates
     * one only to dismiss it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun provideContentViewId(): Int {
        return R.layout.activity_change_password
    }

    /**
     * Overwritten from the fields on every submit press. They hold nothing until the first press.
     */
    private var currentPassword: String = ""
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    fun onSubmitClick(view: View) {
        currentPassword = dataBinding.currentPassword.text.toString()
        newPassword = dataBinding.newPassword.text.toString()
        confirmPassword = dataBinding.confirmPassword.text.toString()

        when {
            // Current and new passwords each need at least 6 characters, so a 5-character "abc12"
            // stops here. The confirm field gets no length check of its own; it only has to equal
            // the new password.
            currentPassword.length < 6 || newPassword.length < 6 ->
                ToastUtils.showToast(getString(R.string.dialog_pw_length_error), this)

            newPassword != confirmPassword ->
                ToastUtils.showToast(getString(R.string.dialog_pw_compare_error), this)

            else -> {
                loadingDialog.show()
                // confirmPassword is equal to newPassword here, because the branch above rejected
                // any mismatch.
                viewModel.updatePw(getAccountName(), confirmPassword, currentPassword, "oldPasswordVerify")
            }
        }
    }

    /**
     * Tries the stored name, then the phone number, then the e-mail, and returns an empty string
     * if all three are empty. The !! throws when UserInfoUtils holds no user info.
     */
    fun getAccountName(): String {
        val loginResult = UserInfoUtils.userInfo()
        var accountName = loginResult!!.userInfo.name
        if (accountName.isEmpty()) {
            // Fall back to the phone number, then to the e-mail address
            val userInfo = UserInfoUtils.userInfo()!!.userInfo
            accountName = if (userInfo.phone.isNotEmpty()) {
                userInfo.phone
            } else {
                userInfo.email
            }
        }
        return accountName
    }

    fun onChangePasswordError(data: ResultCodeData) {
        loadingDialog.dismiss()
        // Code 1002 gets the current-password error message. Every other code gets the generic
        // failure message.
        if (data.resultCode == 1002) {
            ToastUtils.showToast(getString(R.string.change_pw_current_pw_error_title), this)
        } else {
            ToastUtils.showToast(getString(R.string.change_pw_fail), this)
        }
    }

    fun onChangePasswordSuccess(data: LoginData) {
        loadingDialog.dismiss()
        // loginResult can also carry a non-zero code, which is shown through showErrorCode instead
        // of the dialog.
        if (data.resultCode == 0) {
            val dialog = SignOutDialog(this)
            // With cancel hidden, the only way forward is OK, which finishes the activity.
            // onCancel does nothing.
            dialog.hideCancel()
            dialog.setMessage(getString(R.string.dialog_change_pw_success))
            dialog.show()
            dialog.setListener(object : SignOutDialog.SignOutListener {
                override fun onOk(v: View) {
                    finish()
                }

                override fun onCancel(v: View) {

                }
            })

        } else {
            ToastUtils.showErrorCode(data.resultCode, this)
        }
    }

    fun onCurrentPasswordToggle(button: CompoundButton, isChecked: Boolean) {
        setPasswordVisible(dataBinding.currentPassword, isChecked)
    }

    fun onNewPasswordToggle(button: CompoundButton, isChecked: Boolean) {
        setPasswordVisible(dataBinding.newPassword, isChecked)
    }

    fun onConfirmPasswordToggle(button: CompoundButton, isChecked: Boolean) {
        setPasswordVisible(dataBinding.confirmPassword, isChecked)
    }

    override fun initVM(): EditInfoViewModel {
        return ViewModelProvider(this).get(EditInfoViewModel::class.java)
    }

    override fun startObserve() {
        // Register live data listeners from EditInfoViewModel
        viewModel.pwResult.observe(this) { it?.let(::onChangePasswordError) }
        viewModel.loginResult.observe(this) { it?.let(::onChangePasswordSuccess) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.home_change_password))
        setupVisibilityToggles()
        dataBinding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    /**
     * HideReturnsTransformationMethod shows the typed characters, and PasswordTransformationMethod
     * masks them.
     */
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        if (visible) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        editText.setSelection(editText.text.length)
    }

    /**
     * Each toggle controls only its own field, so the three visibility states are independent.
     */
    fun setupVisibilityToggles() {
        dataBinding.currentPasswordToggle.setOnCheckedChangeListener { button, isChecked ->
            onCurrentPasswordToggle(button, isChecked)
        }
        dataBinding.newPasswordToggle.setOnCheckedChangeListener { button, isChecked ->
            onNewPasswordToggle(button, isChecked)
        }
        dataBinding.confirmPasswordToggle.setOnCheckedChangeListener { button, isChecked ->
            onConfirmPasswordToggle(button, isChecked)
        }
    }
}
