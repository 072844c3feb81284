/*
 * Password-recovery screen that works on either an email address or a phone number, chosen once
 * from the "bundle" argument (1 means email). Tapping the send button validates the input, sets
 * the sending flag, shows a loading dialog and calls LoginViewModel.getVerify. The verifyResult
 * observer then routes the reply to onSendCodeResult, which either starts a countdown that blocks
 * resending or resets the flag. Submit runs the same validation, sets verifying and calls
 * checkVerify, and onVerifyCodeResult opens SetNewPasswordActivity with the account on result code
 * 0. Phone accounts are always sent as UserInfoUtils.getAreaNum() followed by the typed number.
 */
package app.login.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api.ToastUtils
import app.constant.ExtraKeys
import com.zalsaro.common.util.ClickUtils
import app.countdown.EmailValidator
import app.dialog.LoadingDialog
import app.ui.binding4.FragmentForgetPasswordBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.AreaActivity
import com.zalsaro.mobile.activity.login.SetNewPasswordActivity
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel

/**
 * 忘记密码
 */
class ForgetPasswordFragment : BaseVMFragment<LoginViewModel, FragmentForgetPasswordBinding>(),
    View.OnClickListener {
    /**
     * Read from the arguments in initView; only the value 1 selects email mode, and any other
     * value selects phone mode.
     */
    private var type: Int = 0
    /**
     * Stays true from a send tap until a failed or null result, or until the timer's first
     * callback. While true, further sends are ignored.
     */
    var sending: Boolean = false
        private set
    /**
     * Set only in updateViews and never cleared, so the mode is fixed for the fragment's life.
     */
    private var emailMode: Boolean = false

    /**
     * mEmail is refreshed on every click, mPhone only in validateInput's phone branch, and mVerify
     * on submit. Reading one before its assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mEmail: String
    lateinit var mPhone: String
    lateinit var mVerify: String
    /**
     * Blocks duplicate submits while checkVerify is pending and is cleared in onVerifyCodeResult.
     */
    private var verifying: Boolean = false
    /**
     * Kept as a field so ClickUtils.isClick2Event can compare successive taps of the send button.
     */
    private val lastClickTimes = LongArray(2)
    /**
     * Created on first showLoading with the context available at that moment.
     */
    private val presenter by lazy {
        LoadingDialog(context)
    }

    /**
     * Lazily created; onDestroyView cancels it.
     */
    private val timer: TimerCountDownUtils by lazy {
        TimerCountDownUtils()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): ForgetPasswordFragment {
            val fragment = ForgetPasswordFragment()
            val bundle = Bundle()
            // Stored under the key "bundle", which initView reads back; without these arguments,
            // requireArguments throws IllegalStateException.
            bundle.putInt("bundle", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_forget_password
    }

    override fun initView() {
        // Must run before updateViews, because type decides which input row is shown and whether
        // emailMode is set.
        type = requireArguments().getInt("bundle")
        bindListeners()
        updateViews()
    }

    override fun initVM(): LoginViewModel? {
        return LoginViewModel()
    }

    override fun startObserve() {
        // Observers are tied to the activity's lifecycle, not the fragment view's, so replies can
        // arrive while the fragment is detached. That is why the result handlers use
        // getStringSafe.
        viewModel.verifyResult.observe(requireActivity()) { data -> onSendCodeResult(data) }
        viewModel.checkVerifyResult.observe(requireActivity()) { data -> onVerifyCodeResult(data) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 4099 matches the request code used when AreaActivity is started from the area-code
            // click.
            if (requestCode == 4099) {
                dataBinding.forgetPasswordAreaCode.text = data?.getStringExtra(ExtraKeys.areaKey)
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Read on every click regardless of mode, so mEmail is always initialised before any
        // handler uses it.
        this.mEmail = dataBinding.forgetPasswordEmailItem.input.text.toString()
        when (id) {
            R.id.forget_password_area_code -> {
                //弹出选择区号框

                var intent = Intent(activity, AreaActivity::class.java)
                startActivityForResult(intent, 4099)
            }

            R.id.get_verification -> {
                // Guards run in this order: countdown still running, a repeat tap within 1000,
                // invalid input (validateInput returns true on error), and a send already in
                // flight. Each one returns silently, apart from the validation toasts.
                if (!timer.isFinish) {
                    return
                }
                if (ClickUtils.isClick2Event(lastClickTimes, 1000)) {
                    return
                }
                if (validateInput()) {
                    return
                }
                if (sending) {
                    return
                }
                // The flag is set before the request is made, so a second tap during the network
                // call is rejected.
                updateSendingState(true)
                showLoading()
                if (emailMode) {
                    viewModel.getVerify(mEmail, 1)

                } else {//手机
                    viewModel.getVerify(UserInfoUtils.getAreaNum() + mPhone, 1)
                }
            }

            R.id.submit -> {
                if (validateInput()) {
                    return
                }
                mVerify = dataBinding.verificationItem.input.text.toString()
                // An empty code shows a toast and sends nothing, leaving verifying false so the
                // user can try again.
                if (!TextUtils.isEmpty(mVerify)) {
                    if (verifying) {
                        return
                    } else {
                        verifying = true
                        showLoading()
                        if (emailMode) {
                            viewModel.checkVerify(mEmail, mVerify)

                        } else {//Phone Number
                            viewModel.checkVerify(UserInfoUtils.getAreaNum() + mPhone, mVerify)
                        }

                    }

                } else {
                    ToastUtils.showToast(
                        getString(R.string.dialog_verify_empty),
                        context
                    )
                }

            }


        }
    }

    private fun updateViews() {
        // Only this branch sets emailMode, which every later validation, request and result
        // message depends on.
        if (type == 1) { //邮箱
            emailMode = true
            dataBinding.forgetPasswordEmailItem.rootLayout.visible()
            dataBinding.forgetPasswordPhoneItem.gone()
        } else { //电话
            dataBinding.forgetPasswordPhoneItem.visible()
            dataBinding.forgetPasswordEmailItem.rootLayout.gone()
        }
        //邮箱号码
        dataBinding.forgetPasswordEmailItem.title.text =
            this.resources.getString(R.string.sign_up_email)
        //手机号码
        dataBinding.phoneTab.text = this.resources.getString(R.string.sign_up_phone)
        //验证码
        dataBinding.verificationItem.title.text =
            this.resources.getString(R.string.sign_up_verification_hint)
        //区号
        dataBinding.forgetPasswordAreaCode.text = getString(R.string.sign_up_area_code)

    }

    private fun bindListeners() {
        dataBinding.forgetPasswordAreaCode.setOnClickListener(this)
        dataBinding.getVerification.setOnClickListener(this)
        dataBinding.submit.setOnClickListener(this)
    }

    //设置发送状态
    private fun updateSendingState(value: Boolean) {
        sending = value
        dataBinding.getVerification.text = this.getString(R.string.sign_up_post_verification_has_sent)
    }

    //校验输入的内容
    private fun validateInput(): Boolean {
        // Returns true when the input is invalid, and shows exactly one toast for the first rule
        // that fails.
        if (emailMode) {
            //邮箱
            mEmail = dataBinding.forgetPasswordEmailItem.input.text.toString()
            if (mEmail.isEmpty()) {
                ToastUtils.showToast(
                    getString(R.string.dialog_email_empty),
                    context
                )
                return true
            }
            if (!EmailValidator.isValid(mEmail)) {
                ToastUtils.showToast(
                    getString(R.string.dialog_email_format_error),
                    context
                )
                return true
            }
        } else {
            //手机
            mPhone = dataBinding.phoneInput.text.toString()
            if (mPhone.isEmpty()) {
                ToastUtils.showToast(
                    getString(R.string.dialog_phone_number_empty),
                    context
                )
                return true
            } else if (mPhone.length < 8) {
                ToastUtils.showToast(
                    getString(R.string.dialog_phone_number_format_error),
                    context
                )
                return true
            }
        }
        return false
    }

    //显示loading
    private fun showLoading() {
        presenter.show()

    }

    //隐藏loading
    private fun hideLoading() {
        presenter.dismiss()
    }

    //发送验证码
    private fun onSendCodeResult(data: ResultCodeData?) {
        // Every outcome hides the dialog, and every outcome except code 0 clears sending, so
        // failures re-enable the button at once.
        hideLoading()
        if (data == null) {
            updateSendingState(false)
        } else if (data.resultCode == 0) {
            timer.runTimer(
                300L,
                1000,
                {
                    sending = false
                    dataBinding.getVerification.text =
                        getString(R.string.sign_up_post_verification_has_sent)
                },
                {
                    // Shows the callback value divided by 1000 and truncated, so 59500 is
                    // displayed as "59s".
                    dataBinding.getVerification.text = (it / 1000).toInt().toString() + "s"
                })
        } else {
            // Code 1001 shows the email or phone variant of its message depending on the mode; any
            // other nonzero code shows the generic failure message.
            if (data.resultCode == 1001) {
                if (emailMode) {
                    ToastUtils.showToast(
                        getStringSafe(R.string.dialog_pw_email_no_exit),
                        context
                    )
                } else {
                    ToastUtils.showToast(
                        getStringSafe(R.string.dialog_pw_phone_no_exit),
                        context
                    )
                }
            } else {
                ToastUtils.showToast(
                    getStringSafe(R.string.sign_in_get_code_fail),
                    context
                )

            }
            //返回不成功，激活重新发送验证码的按钮
            updateSendingState(false)
        }
    }

    //获取String优化，避免getString()抛出异常
    private fun getStringSafe(resid: Int): String {
        // isAdded is false when a late result reaches a detached fragment, and getString would
        // then throw IllegalStateException. An empty toast text is returned instead.
        return if (isAdded) {
            getString(resid)
        } else {
            ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown whose callbacks write into dataBinding views after the view is gone.
        timer.cancel()
    }

    //验证验证码
    private fun onVerifyCodeResult(data: ResultCodeData?) {
        hideLoading()
        // Cleared before branching so that every outcome, including a null result, allows a new
        // submit.
        verifying = false
        // A null result re-enables sending. Code 1001 shows the account-specific message, and any
        // other nonzero code shows the error for that code. Zero opens SetNewPasswordActivity.
        if (data == null) {
            updateSendingState(false)
        } else if (data.resultCode != 0 && data.resultCode != 1001) {
            verifying = false
            ToastUtils.showErrorCode(data.resultCode, activity)
        } else if (data.resultCode == 1001) {
            if (emailMode) {
                ToastUtils.showToast(
                    getStringSafe(R.string.dialog_pw_email_no_exit),
                    context
                )
            } else {
                ToastUtils.showToast(
                    getStringSafe(R.string.dialog_pw_phone_no_exit),
                    context
                )
            }
        } else {
            // The "account" extra is built the same way as the account sent to checkVerify, for
            // example the area number followed by the phone digits in phone mode.
            var intent = Intent(context, SetNewPasswordActivity::class.java)
            if (emailMode) {
                intent.putExtra("account", mEmail)

            } else {
                intent.putExtra("account", UserInfoUtils.getAreaNum() + mPhone)
            }
            startActivity(intent)
        }

    }


}
