/*
 * Changes the signed-in user's password in two server steps, then closes. setupViews, run from
 * init, wires the submit button and three show/hide eye toggles. Submit validates the fields, uses
 * the stored phone or else the email as the account, and calls updatePw. The updatePwResult
 * observer follows a success with login using the same account and new password. The loginResult
 * observer shows the success toast and dismisses, while a failure at either step shows the error
 * code and keeps the dialog open.
 */
package app.login.forgetpw

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.ChangePasswordBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ChangePasswordDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ChangePasswordBinding>(activity) {

    init {
        dataBinding.setDialog(this)
        // setupViews runs right after this and calls initNormalWindow again with alpha 0.7f, so
        // that call is the last one made.
        initNormalWindow(alpha = 0f)
        setupViews()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_change_pw

    override fun initVM() = LoginViewModel()

    private fun setupViews() {
        initNormalWindow(alpha = 0.7f)
        findViewById<TextView>(R.id.tv_submit).clickDelay {
            // validateInputs returns true when a check fails, so a true result stops the submit
            // here.
            if (validateInputs()) return@clickDelay
            val phone = UserInfoUtils.userInfo()?.userInfo?.phone
            val email = UserInfoUtils.userInfo()?.userInfo?.email
            // A null or empty phone falls back to email, which must then be non-null, or the !!
            // assertion throws.
            account = if (phone.isNullOrEmpty()) email!! else phone
            viewModel.updatePw(account, newPassword, currentPassword, "oldPasswordVerify")
        }

        findViewById<ImageView>(R.id.iv_now_pw_eye).clickDelay {
            togglePasswordVisibility(
                findViewById(R.id.et_now_pw),
                findViewById(R.id.iv_now_pw_eye)
            )
        }

        findViewById<ImageView>(R.id.iv_pw_eye).setOnClickListener {
            togglePasswordVisibility(findViewById(R.id.et_pw), findViewById(R.id.iv_pw_eye))
        }

        findViewById<ImageView>(R.id.iv_pw_confirm_eye).setOnClickListener {
            togglePasswordVisibility(
                findViewById(R.id.et_pw_confirm),
                findViewById(R.id.iv_pw_confirm_eye)
            )
        }

    }

    /**
     * Does nothing while the field is empty or only spaces. The icon's selected state decides the
     * mode: selected shows plain text and unselected masks it. For example, the first tap on a
     * filled field selects the icon and reveals the text.
     */
    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        val value = editText.text.toString().trim()
        if (value.isNotEmpty()) {
            imageView.isSelected = !imageView.isSelected
            editText.transformationMethod = if (imageView.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor at the end of the text after the switch.
            editText.setSelection(editText.text.length)
        }
    }

    private var currentPassword = ""
    private var newPassword = ""
    private var confirmPassword = ""
    private var account = ""
    /**
     * Reads and trims all three fields into the properties later used by submit and the
     * updatePwResult observer. Checks run in order and the first failure returns true after its
     * toast: new or confirm empty, either shorter than 6 characters, then a mismatch. For example,
     * "abc12" typed twice fails on length. The current password is read but not checked here.
     */
    private fun validateInputs(): Boolean {
        currentPassword = findViewById<EditText>(R.id.et_now_pw).text.toString().trim()
        newPassword = findViewById<EditText>(R.id.et_pw).text.toString().trim()
        confirmPassword = findViewById<EditText>(R.id.et_pw_confirm).text.toString().trim()
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(context.getString(R.string.service_error_code_1017), context)
            return true
        }

        if (newPassword.length < 6 || confirmPassword.length < 6) {
            ToastUtils.showToast(context.getString(R.string.dialog_pw_length_error), context)
            return true
        }

        return if (newPassword != confirmPassword) {
            ToastUtils.showToast(context.getString(R.string.dialog_pw_compare_error), context)
            true
        } else {
            false
        }
    }

    override fun startObserve() {
        // Closes the dialog only after the new login reports success.
        viewModel.loginResult.observe(activity) {
            // Here, as in the update step, resultCode 0 means success and any other value goes to
            // the error toast.
            if (it.resultCode == 0) {
                // 密码修改成功
                ToastUtils.showToast(context.getString(R.string.dialog_change_pw_success), context)
                dismiss()
            } else {
                ToastUtils.showErrorCode(it.resultCode, context)
            }
        }

        // This is the second step: once updatePw succeeds, login is called with the same
        // account and new password.
        viewModel.updatePwResult.observe(activity) {
            if (it.resultCode == 0) {
                // Uses the account and newPassword captured at submit time, so edits to the fields
                // after submit do not reach this call.
                viewModel.login(account, newPassword)
            } else {
                ToastUtils.showErrorCode(it.resultCode, context)
            }
        }


    }
}
