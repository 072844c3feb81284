/*
 * Lets a user set a new password for an account and then signs in with it. The submit button
 * validates both fields, which also stores the trimmed password, and then asks the view model to
 * update the password. A successful update triggers a login with the same account and password. A
 * successful login shows a toast, runs the callback and dismisses the dialog. setAccount and
 * setCallback must be called before that point, since the account defaults to empty and the
 * callback is lateinit.
 */
package app.login.forgetpw

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.ResetPasswordBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ResetPasswordDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ResetPasswordBinding>(activity) {
    /**
     * Sent with both updatePw and the follow-up login; it stays empty unless setAccount is called
     * first.
     */
    private var account: String = ""//提交参数需要
    /**
     * Written by validateInput and read again by onResetPasswordResult, so the login uses the
     * password from the most recent successful validation.
     */
    private var password = ""
    private var confirmPassword = ""

    /**
     * Reading this before setCallback has run throws, which would happen when a login succeeds.
     */
    private lateinit var callback: () -> Unit

    fun setAccount(account: String) {
        this.account = account
    }


    /**
     * Views are bound during construction, so the submit and eye handlers are live as soon as the
     * dialog exists.
     */
    init {
        dataBinding.setDialog(this)
        initNormalWindow(0f)
        bindViews()
    }


    private fun onPasswordEyeClick(view: View) {
        val etPw: EditText = findViewById<EditText>(R.id.et_pw)
        val ivPwEye: ImageView = findViewById<ImageView>(R.id.iv_pw_eye)
        togglePasswordVisibility(etPw, ivPwEye)
    }


    private fun onConfirmEyeClick(view: View) {
        val etPwConfirm: EditText = findViewById<EditText>(R.id.et_pw_confirm)
        val ivPwConfirmEye: ImageView = findViewById<ImageView>(R.id.iv_pw_confirm_eye)
        togglePasswordVisibility(etPwConfirm, ivPwConfirmEye)
    }

    /**
     * Final step of the chain, fed by loginResult. Only resultCode 0 closes the dialog; any other
     * code is shown through showErrorCode and the dialog stays open for another try.
     */
    private fun onChangePasswordResult(data: LoginData) {
        if (data.resultCode == 0) {
            ToastUtils.showToast(context.getString(R.string.dialog_change_pw_success), context)
            callback()
            dismiss()
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }

    /**
     * Middle step: a successful password update starts a login with the stored account and
     * password, and its result arrives in onChangePasswordResult.
     */
    private fun onResetPasswordResult(data: ResultCodeData) {
        if (data.resultCode == 0) {
            viewModel.login(account, password)
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }


    /**
     * The activity is the lifecycle owner, so these observers last as long as the activity rather
     * than the dialog.
     */
    override fun startObserve() {
        viewModel.loginResult.observe(activity, this::onChangePasswordResult)
        viewModel.updatePwResult.observe(activity, this::onResetPasswordResult)
    }




    override fun createViewLayoutId() = R.layout.tablet_dialog_reset_pw

    /**
     * true:验证错误；false：验证通过
     */
    private fun validateInput(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, "  12345 " trims to 5 characters and fails the length check, and "abcdef"
        // against "abcdeg" passes length but fails the comparison.
        password = findViewById<EditText>(R.id.et_pw).text.toString().trim()
        confirmPassword = findViewById<EditText>(R.id.et_pw_confirm).text.toString().trim()
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(context.getString(R.string.service_error_code_1017), context)
            return true
        }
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

    private fun bindViews() {
    // Validation runs first, and only when it passes is updatePw sent, using the password that
    // validateInput just stored.
    findViewById<TextView>(R.id.tv_submit).clickDelay {
            if (validateInput()) return@clickDelay
            viewModel.updatePw(account, password)
        }
    findViewById<ImageView>(R.id.iv_pw_eye).setOnClickListener { onPasswordEyeClick(it) }
    findViewById<ImageView>(R.id.iv_pw_confirm_eye).setOnClickListener { onConfirmEyeClick(it) }
    }

    override fun initVM() = LoginViewModel()

    /**
     * Nothing changes while the trimmed text is empty. The icon's selected state is the only
     * record of whether the text is currently shown, so each click flips it and picks the matching
     * transformation.
     */
    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        val passwordText = editText.text.toString().trim()
        if (passwordText.isNotEmpty()) {
            imageView.isSelected = !imageView.isSelected
            if (imageView.isSelected) {
                //显示密码
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //隐藏密码
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //切换后将EditText光标置于末尾
            editText.setSelection(editText.text.length)
        }
    }

    fun setCallback(function:  ()-> Unit) {
        callback = function
    }


}
