/*
 * Sets a new password for the account passed in the "account" extra, then logs in with it.
 * Submitting validates both inputs and calls updatePw. A successful updatePwResult chains into
 * login with the same account and password, and a successful loginResult shows a dialog whose OK
 * button opens HomeActivity in a cleared task. isSubmitting and the loading dialog span the whole
 * chain: both are set on submit and cleared on an update failure or when the login result arrives.
 * The two eye icons each toggle their field between masked and plain text, with the masked icon
 * chosen by the current skin name.
 */
package com.zalsaro.mobile.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import skin.support.utils.SkinPreference
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import app.api.ToastUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import app.ui.binding4.SetNewPasswordBinding
import app.dialog.LoadingDialog
import app.dialog.SignOutDialog
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel

class SetNewPasswordActivity : BaseVMActivity<LoginViewModel,SetNewPasswordBinding>(),
    View.OnClickListener {
    private var account: String = ""
    /**
     * Captured at submit time so the later login call uses the same password that updatePw
     * accepted.
     */
    private var newPassword: String = ""
    fun showLoading() {
        loadingDialog.show()
    }
    fun hideLoading() {
        loadingDialog.dismiss()
    }
    /**
     * Tracks whether each field currently shows plain text; both start false, matching the masking
     * applied in initViews.
     */
    private var newPasswordVisible = false
    private var confirmPasswordVisible = false
    private var isNewsUser = false //news 和 mgr
    private var isMgrUser = false
    /**
     * Built on first access, from showLoading or hideLoading.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            this
        )
    }
    /**
     * Blocks duplicate submits while the update-then-login chain is in flight.
     */
    private var isSubmitting = false

    override fun provideContentViewId(): Int {
        return R.layout.activity_set_new_password
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setClickListeners()
        initViews()
    }


    fun setClickListeners() {
        dataBinding.submitButton.setOnClickListener(this)
        dataBinding.passwordHintIcon.setOnClickListener(this)
        dataBinding.confirmPasswordHintIcon.setOnClickListener(this)
        dataBinding.confirmPasswordItem.clickArea.setOnClickListener(this)
    }

    fun initViews() {
        setToolbar(getString(R.string.reset_navigation_title))
        // The skin name decides the icon shown when a field is masked again; either "news" or
        // "mgr" selects password_hint_news.
        isNewsUser = SkinPreference.getInstance().skinName == "news"
        isMgrUser = SkinPreference.getInstance().skinName == "mgr"

        dataBinding.newPasswordItem.title.text = getString(R.string.reset_new_psw)
        dataBinding.confirmPasswordItem.title.text = getString(R.string.reset_confirm_psw)

        dataBinding.newPasswordItem.input.transformationMethod = PasswordTransformationMethod.getInstance()
        dataBinding.confirmPasswordItem.input.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun initData() {
        // Launching without the "account" extra makes the !! throw NullPointerException.
        account = intent.getStringExtra("account")!!
    }

    override fun startObserve() {
        viewModel.updatePwResult.observe(this){
            onChangePasswordResult(it)
        }

        viewModel.loginResult.observe(this){
            onResetPasswordResult(it)
        }
    }

    /**
     * Handles the first step of the chain. A null or non-zero result ends the attempt and
     * re-enables submit, and only a non-zero result shows a toast. Zero keeps the loading dialog
     * up and logs in with account and newPassword.
     */
    private fun onChangePasswordResult(result: ResultCodeData?) {
        //进行登录
        if (result == null) {
            isSubmitting = false
            hideLoading()
            return
        }
        if (result.resultCode != 0) {
            isSubmitting = false
            hideLoading()
            ToastUtils.showToast(getString(R.string.change_pw_fail), this)
        } else {
            viewModel.login(
                account, newPassword, "", "", false
            )//登录
        }
    }

    /**
     * Ends the chain in every case by hiding the loading dialog and clearing isSubmitting. Success
     * shows a message with no cancel button, a non-zero code shows that error, and null shows
     * nothing.
     */
    private fun onResetPasswordResult(result:LoginData?) {
        hideLoading()
        isSubmitting = false
        if (result != null && result.resultCode == 0) {
            val dialog = SignOutDialog(this)
            dialog.hideCancel()
            dialog.setMessage(getString(R.string.dialog_change_pw_success))
            dialog.show()

            dialog.setListener(object : SignOutDialog.SignOutListener {
                override fun onOk(view: View) {
                    //跳转到
                    val intent = Intent(this@SetNewPasswordActivity, HomeActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK drops the whole back stack, so pressing back
                        // from HomeActivity does not return to this screen or any earlier one in
                        // the task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                    finish()
                }
                override fun onCancel(view: View) {  }
            })

        } else if (result != null) {
            ToastUtils.showErrorCode(result.resultCode, this)
        }
    }

    override fun onClick(v: View) {
         // Dispatch is by view id, so any registered view whose id matches none of these branches
         // is ignored.
         when (v.id) {
             R.id.submit -> {
                 newPassword = dataBinding.newPasswordItem.input.text.toString()
                 val confirmPassword = dataBinding.confirmPasswordItem.input.text.toString()
                 // Length is checked before equality: "abc12" typed twice fails as too short,
                 // while "abcdef" and "abcdeg" fail as mismatched.
                 if (newPassword.length < 6 || confirmPassword.length < 6) {
                     ToastUtils.showToast(getString(R.string.dialog_pw_length_error), this)
                 } else if (newPassword != confirmPassword) {
                     ToastUtils.showToast(getString(R.string.dialog_pw_compare_error), this)
                 } else {
                     // Password validation passed, submit password reset request
                     if (!isSubmitting) {
                         isSubmitting = true
                         showLoading()
                         viewModel.updatePw(
                             account,
                             newPassword,
                             "",
                             ""
                         )
                     }

                 }
             }
             R.id.password_hint -> {
                 val password = dataBinding.newPasswordItem.input.text.toString()
                 // An empty field leaves both the icon and the visibility flag unchanged.
                 if (TextUtils.isEmpty(password)) {
                     return
                 }
                 // When the field is masked, this shows plain text with the open icon; otherwise
                 // it masks the field again with the skin-specific hint icon.
                 if (!newPasswordVisible) {
                     dataBinding.passwordHintIcon.setImageResource(R.drawable.password_normal)
                     dataBinding.newPasswordItem.input.transformationMethod = HideReturnsTransformationMethod.getInstance()
                 } else {
                     if (isNewsUser || isMgrUser) {
                         dataBinding.passwordHintIcon.setImageResource(R.drawable.password_hint_news)
                     } else {
                         dataBinding.passwordHintIcon.setImageResource(R.drawable.password_hint)
                     }

                     dataBinding.newPasswordItem.input.transformationMethod =
                         PasswordTransformationMethod.getInstance()
                 }
                 // Places the cursor back at the end of the text after the transformation method
                 // is swapped.
                 dataBinding.newPasswordItem.input.setSelection(password.length)
                 newPasswordVisible = !newPasswordVisible
             }
             // Mirrors the new-password toggle for the confirm field, using its own flag and icon.
             R.id.confirm_password_hint -> {
                 val confirmPassword = dataBinding.confirmPasswordItem.input.text.toString()
                 if (TextUtils.isEmpty(confirmPassword)) {
                     return
                 }
                 if (!confirmPasswordVisible) {
                     dataBinding.confirmPasswordHintIcon.setImageResource(R.drawable.password_normal)
                     dataBinding.confirmPasswordItem.input.transformationMethod = HideReturnsTransformationMethod.getInstance()
                 } else {
                     if (isNewsUser || isMgrUser) {
                         dataBinding.confirmPasswordHintIcon.setImageResource(R.drawable.password_hint_news)
                     } else {
                         dataBinding.confirmPasswordHintIcon.setImageResource(R.drawable.password_hint)
                     }

                     dataBinding.confirmPasswordItem.input.transformationMethod = PasswordTransformationMethod.getInstance()
                 }
                 dataBinding.confirmPasswordItem.input.setSelection(confirmPassword.length)
                 confirmPasswordVisible = !confirmPasswordVisible
             }
         }
    }
}
