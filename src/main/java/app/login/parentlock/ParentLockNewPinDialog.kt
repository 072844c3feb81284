/*
 * Runs a dialog for changing the parent-control PIN, gated by a phone verification code. On
 * submit, the dialog checks the typed current PIN against the stored one and requires the new and
 * confirm PINs to match. It then calls checkVerify with the entered code. Both verification
 * results from the view model come back through handleVerifyResult. A successful check sends
 * updateInfo with the new PIN, and the infoResult observer then caches the PIN locally and closes
 * the dialog. The phone, stored PIN, code and countdown state live in fields that initViews fills
 * and the click handlers read.
 */
package app.login.parentlock

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ToastUtils
import app.tablet.login.ParentLockBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.ClickUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.PinView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.EditInfoViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ParentLockNewPinDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ParentLockBinding>(activity) {

    /**
     * Set when a code request succeeds and cleared by the countdown's finish callback; while it is
     * true, taps on the get-code label are ignored.
     */
    private var verifySent = false
    /**
     * Two click timestamps handed to ClickUtils.isClick2Event with a 1000 window on the get-code
     * label.
     */
    private val clickTimes = LongArray(2)
    private lateinit var editInfoViewModel: EditInfoViewModel
    /**
     * Stays null until the first successful code request, then is reused for later countdowns;
     * dismiss cancels it through the null-aware call.
     */
    private var countDownTimer: TimerCountDownUtils? = null
    /**
     * Kept as the comparison value when stored user info has no parentControlPin; otherwise
     * initViews replaces it.
     */
    private var parentLockPin = "0000"
    /**
     * Filled from the stored phone; while it is empty, submit stops at its first check.
     */
    private var phone = ""
    private var verifyCode = ""

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_parent_lock_set_new
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    // ==================== 验证码验证 ====================

    private fun validateVerifyCode(): Boolean {
        verifyCode = findViewById<EditText>(R.id.et_verify).text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context.getString(R.string.dialog_verify_empty), context)
            return true
        }
        return false
    }

    // ==================== 验证结果处理 ====================

    private fun handleVerifyResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        // Any non-zero code, from either a code request or a code check, is only shown as an error
        // toast.
        if (data.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.CheckVerify -> {
                    val userInfo = UserInfoUtils.userInfo()!!
                    // Sex becomes 1 only when the stored value is "1" (male);
                    // anything else becomes 0.
                    val sex = if (userInfo.userInfo.sex == "1") 1 else 0
                    // Birthday and nickname are re-sent from stored info so updateInfo receives
                    // them alongside the new PIN.
                    val birth = UserInfoUtils.userInfo()!!.userInfo.birth
                    val nName = UserInfoUtils.userInfo()!!.userInfo.nickName
                    // The new PIN is read when the server answers, so it is whatever new_pin holds
                    // at that moment.
                    val pin = findViewById<PinView>(R.id.new_pin).value

                    editInfoViewModel.updateInfo(
                        sex = sex,
                        birthday = birth,
                        nickName = nName,
                        pin = pin
                    )
                }

                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null){
                        countDownTimer = TimerCountDownUtils()
                    }
                    // The label is set at once because the first tick arrives only after the 1000L
                    // step.
                    findViewById<TextView>(R.id.tv_get_code).text = "300s"
                    verifySent = true
                    countDownTimer?.runTimer(300L, 1000L, {
                        verifySent = false
                        findViewById<TextView>(R.id.tv_get_code).text = context.getString(R.string.sign_up_post_verification_has_sent)
                    }){
                        // Tick values are divided by 1000 and truncated, so 299000 shows as
                        // "299s".
                        findViewById<TextView>(R.id.tv_get_code).text = "${(it /1000).toInt()}s"
                    }
                }

                else -> {}
            }
        } else {
            ToastUtils.showErrorCode(data.resultCode, context)
        }
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    private fun initViews() {
        editInfoViewModel = EditInfoViewModel()
        // Reacts to every emission without inspecting it: writes new_pin into the cached user
        // info, saves it, shows a toast and closes the dialog.
        editInfoViewModel.infoResult.observe(activity) {
            val userInfo = UserInfoUtils.userInfo()

            userInfo?.userInfo?.parentControlPin = findViewById<PinView>(R.id.new_pin).value
            if (userInfo != null) {
                UserInfoUtils.saveUserInfo(userInfo)
            }
            ToastUtils.showToast(context.getString(R.string.parent_lock_dialog_chang_pin_success), context)
            dismiss()
        }

        // The let has no safe-call, so it runs even when the chain is null, and the inner check
        // keeps "0000" in that case.
        UserInfoUtils.userInfo()?.userInfo?.parentControlPin.let {
            if (it != null) {
                parentLockPin = it
            }
        }

        UserInfoUtils.userInfo()?.userInfo?.phone.let {
            if (it != null) {
                findViewById<TextView>(R.id.tv_phone).text = it
                phone = it
            }
        }

        findViewById<PinView>(R.id.now_pin).setPinTextColor(Color.WHITE)
        findViewById<PinView>(R.id.new_pin).setPinTextColor(Color.WHITE)
        findViewById<PinView>(R.id.confirm_pin).setPinTextColor(Color.WHITE)

        // Checks run in order: phone, current PIN, both new PINs filled, match, code label, code
        // input; only then is checkVerify sent, and its answer arrives via checkVerifyResult.
        findViewById<TextView>(R.id.parent_lock_submit).clickDelay() {
            if (phone.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dialog_phone_number_empty), context)
                return@clickDelay
            }
            // With a stored "1234", typing "1234" proceeds; any other value gives the empty-PIN
            // toast if blank, else the wrong-PIN toast.
            if (parentLockPin == findViewById<PinView>(R.id.now_pin).value) {
                val newPin = findViewById<PinView>(R.id.new_pin).value
                val confirmPin = findViewById<PinView>(R.id.confirm_pin).value
                if (newPin.isNotEmpty() && confirmPin.isNotEmpty()) {
                    if (newPin != confirmPin) {
                        ToastUtils.showToast(context.getString(R.string.parent_lock_pin_not_match), context)
                        return@clickDelay
                    }
                    if (findViewById<TextView>(R.id.tv_get_code).text.toString().isEmpty()) {
                        ToastUtils.showToast(context.getString(R.string.dialog_verify_empty), context)
                        return@clickDelay
                    }
                    if (validateVerifyCode()) {
                        return@clickDelay
                    }
                    viewModel.checkVerify(phone, verifyCode)
                    return@clickDelay
                } else {
                    ToastUtils.showToast(context.getString(R.string.parent_lock_pin_null), context)
                    return@clickDelay
                }
            } else {
                if (findViewById<PinView>(R.id.now_pin).value.isEmpty()) {
                    ToastUtils.showToast(context.getString(R.string.parent_lock_pin_null), context)
                } else {
                    ToastUtils.showToast(context.getString(R.string.parent_lock_dialog_pin_error), context)
                }
            }
        }

        findViewById<TextView>(R.id.tv_get_code).clickDelay() {
            // The double-tap guard is tested before verifySent, so a fast second tap stops here
            // even before any code has been sent.
            if (ClickUtils.isClick2Event(clickTimes, 1000)) return@clickDelay
            if (verifySent) return@clickDelay
            viewModel.getVerify(phone, 1)
        }

        findViewById<TextView>(R.id.forget_pin_code).setOnClickListener {
            // The forgot-PIN dialog opens only when a stored phone exists and is non-empty;
            // otherwise the tap does nothing.
            UserInfoUtils.userInfo()?.userInfo?.phone?.let {
                if (it.isNotEmpty()) {
                    ForgotPinDialog(activity).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews creates editInfoViewModel here, so its lateinit field is set before any code
        // check can reach updateInfo.
        initViews()
    }


    override fun startObserve() {
        // Both observers share one handler and tag the result with the action it answers.
        viewModel.verifyResult.observe(activity) {data ->
            handleVerifyResult(data, LoginViewModel.AccountAction.GetVerify)
        }
        viewModel.checkVerifyResult.observe(activity) {data ->
            handleVerifyResult(data, LoginViewModel.AccountAction.CheckVerify)
        }
    }


}
