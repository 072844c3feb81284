/*
 * Requests the parent-control PIN by SMS for the signed-in user. When the dialog is created, it
 * shows the stored area code and phone number and wires submit to getParentControlPin. The result
 * observer shows a success toast and dismisses on code 0; on any other code it shows the error
 * code and the dialog stays open.
 */
package app.login.parentlock

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.ForgotPinBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ForgotPinDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ForgotPinBinding>(activity) {

    private var areaCode: String = ""
    override fun initVM() = LoginViewModel()

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }


    private fun onSmsResult(data: ResultCodeData) {
        handleSmsResult(data)
    }

    private fun handleSmsResult(data: ResultCodeData) {
        if (data.resultCode == 0) {
            ToastUtils.showToast(context.getString(R.string.parent_lock_forgot_pin_sms_success), context)
            dismiss()
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_parent_lock_forgot_pin

    /**
     * Views are bound here, after super.onCreate, rather than in init as in ResetPasswordDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // The phone line is filled only when a phone number exists. A missing area code becomes
        // empty, so area code 44 with phone 7700 shows "+44 7700", while no area code shows "+
        // 7700".
        if (UserInfoUtils.userInfo()?.userInfo?.phone != null) {
            areaCode = UserInfoUtils.userInfo()?.userInfo?.phoneAreaCode ?: ""
            findViewById<TextView>(R.id.tv_phone).text =
                "+$areaCode ${UserInfoUtils.userInfo()?.userInfo?.phone}"
        }

        // getParentControlPin takes no arguments, so the displayed number and areaCode are only
        // shown, never sent.
        findViewById<TextView>(R.id.parent_lock_submit).clickDelay { viewModel.getParentControlPin()
        }
    }

    /**
     * The observer is tied to the activity's lifecycle rather than the dialog's.
     */
    override fun startObserve() {
        viewModel.parentControlPinResult.observe(activity, this::onSmsResult)
    }
}
