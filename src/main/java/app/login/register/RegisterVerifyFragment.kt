/*
 * Runs the sign-up screen: it validates an email or phone account and a password pair, requests a
 * verification code, checks it and registers, then logs in automatically. One fixed chain drives
 * the flow: a submit tap calls checkVerify, whose result triggers doRegister, whose result
 * triggers doLogin, whose result opens HomeActivity. Each step answers through a LiveData observed
 * in startObserve. The email and phone fields are cached by checkEnterAccountFormat and reused
 * later by doRegister and doLogin, so that check must run before either. The canSend and
 * hasSendVerify flags stop a second submit or code request while one is pending.
 */
package app.login.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.sdmc.xmedia.acpi.XMediaAPIManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.SpanUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.mobile.activity.login.AreaActivity
import com.zalsaro.mobile.activity.me.WebActivity
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import app.player.AccountManager
import app.ui.binding4.SettingsFormBinding
import app.constant.ExtraKeys
import com.zalsaro.common.util.ClickUtils
import app.countdown.EmailValidator
import skin.support.utils.SkinPreference
import app.dialog.LoadingDialog
import app.api.ToastUtils

/**
 * 注册验证
 */
class RegisterVerifyFragment : BaseVMFragment<LoginViewModel, SettingsFormBinding>(), View.OnClickListener {
    /**
     * Drives the resend countdown shown in labelOne; onClick ignores code requests until isFinish
     * reports the previous countdown is over.
     */
    private val timer by lazy { TimerCountDownUtils() }

    // 验证码是否发送回调
    private var hasSendVerify: Boolean = false

    // 是否可以点击注册
    private var canSend = true

    // 注册类型（1为邮箱注册）
    private var pageType: Int = 0

    // 是否邮箱注册
    private var isEmailType: Boolean = false

    // 终端注册信息
    private var mLinkInfo: LinkInfoData.LinkInfo? = null

    /**
     * Filled only by checkEnterAccountFormat and read later by the code request, checkVerify,
     * doRegister and doLogin.
     */
    private var email = ""
    /**
     * Holds the bare number without area code; every request prefixes UserInfoUtils.getAreaNum(),
     * so area "86" and phone "12345678" are sent as "8612345678".
     */
    private var phone = ""
    /**
     * Set in doRegister and reused by doLogin as the login credential, so login must follow
     * register.
     */
    private var verifyCode = ""

    // 防止连续点击获取验证码
    private val clickTimes = LongArray(2)

    /**
     * Observers for the login chain use the activity as lifecycle owner, so they stay registered
     * until the activity is destroyed, not just the fragment view. That is why several callbacks
     * check isAdded.
     */
    override fun startObserve() {
        //终端接口
        val mConfigViewModel = ConfigViewModel()
        // The config view model is built locally; only its link-info result is kept, and the
        // agreement links use it later.
        mConfigViewModel.run {
            getLinkInfo().observe(this@RegisterVerifyFragment, ::onLinkInfoLoaded)
            requestLinkInfo()
        }
        viewModel.run{
            loginResult.observe(requireActivity()){result->onLoginResult(result)}
            verifyResult.observe(requireActivity(), ::onVerifySent)
            checkVerifyResult.observe(requireActivity(), ::onVerifyCodeChecked)
            registerResult.observe(requireActivity(), ::onRegisterResult)
        }
    }

    /**
     * Created on first use, which can be a hideLoading call before any showLoading.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }


    /**
     * The layout id is returned here, but every view access goes through the SettingsFormBinding
     * dataBinding.
     */
    override fun createViewLayoutId(): Int = R.layout.fragment_register_verify

    override fun initView() {
        // Reads the value stored by newInstance under the key "bundle"; setupViews treats 1 as
        // email sign-up and anything else as phone sign-up.
        pageType = requireArguments().getInt("bundle")
        setClickListeners()
        setupViews()
        bindToggleListeners()
        // 协议
        SpanUtils.setClickSpans(
            dataBinding.labelFour, *arrayOf(
                SpanUtils.ClickSpan(
                    getString(R.string.sign_in_term_of_service),
                    ContextCompat.getColor(dataBinding.labelFour.context, R.color.theme_color),
                    { spanValue: SpanUtils.ClickSpan ->
                        val intent = Intent(
                            dataBinding.labelFour.context,
                            WebActivity::class.java
                        )
                        // Both agreement spans open WebActivity with the same extras and differ
                        // only in which link-info URL they pass.
                        val bundle = Bundle()
                        bundle.putString("title", spanValue.content)
                        bundle.putBoolean("url", true)
                        // If the link info has not arrived yet, mLinkInfo is null and the page is
                        // opened with a null url_address.
                        bundle.putString("url_address", mLinkInfo?.termsOfService)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }),
                SpanUtils.ClickSpan(
                    getString(R.string.sign_in_privacy_agreement),
                    ContextCompat.getColor(dataBinding.labelFour.context, R.color.theme_color),
                    { spanValue: SpanUtils.ClickSpan ->
                        val intent = Intent(
                            dataBinding.labelFour.context,
                            WebActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putString("title", spanValue.content)
                        bundle.putBoolean("url", true)
                        bundle.putString("url_address", mLinkInfo?.privacyRules)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    })
            )
        )
    }

    /** 设置密码可见或隐藏的EditText，自动设置光标在最后 */
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        // Switching the transformation method changes only how the text is drawn; the text itself
        // is left unchanged.
        if (visible) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // 设置光标在文本的最后
        editText.setSelection(editText.text.length)
    }

    /** 点击显示或隐藏密码 */
    private fun bindToggleListeners() {
        // The check boxes are cross-wired: checkThree toggles the includeTwo field and checkTwo
        // toggles the includeThree field.
        dataBinding.checkThree.setOnCheckedChangeListener { _, isChecked ->
            setPasswordVisible(dataBinding.includeTwo.input, isChecked)
        }

        dataBinding.checkTwo.setOnCheckedChangeListener { _, isChecked ->
            setPasswordVisible(dataBinding.includeThree.input, isChecked)
        }

    }

    /**
     * Constructs the view model directly instead of going through a provider.
     */
    override fun initVM(): LoginViewModel {
        return LoginViewModel();
    }

    /** 验证账户输入格式 */
    private fun checkEnterAccountFormat(): Boolean {
        // Returns true when the input is rejected, after showing a toast, so callers return early
        // on true. Besides validating, it stores the trimmed-free field text into email or phone.
        if (isEmailType) {
            email = dataBinding.includeOne.bindingEditText.text.toString()
            // 邮箱为空
            if (email.isEmpty()) {
                ToastUtils.showToast(getString(R.string.dialog_email_empty), context)
                return true
            }
            // 邮箱格式
            if (!EmailValidator.isValid(email)) {
                ToastUtils.showToast(getString(R.string.dialog_email_format_error), context)
                return true
            }
        } else {
            // A phone number only needs at least 8 characters; "1234567" (7) fails and "12345678"
            // passes. Digits are not checked.
            phone = dataBinding.inputText.text.toString()
            // 手机号为空
            if ( 0 == phone.length) {
                ToastUtils.showToast(getString(R.string.dialog_phone_number_empty), context)
                return true
            }
            // 手机号长度
            if (phone.length < 8) {
                ToastUtils.showToast(getString(R.string.dialog_phone_number_format_error), context)
                return true
            }
        }
        return false
    }

    /** 验证密码输入格式 */
    private fun checkEnterPasswordFormat(): Boolean {
        // Also returns true on rejection, checking in order: empty, shorter than 6, mismatch. So
        // "abc12" and "abc12" fails on length before the equality test runs.
        val pw = dataBinding.includeTwo.input.text.toString()
        val secPw = dataBinding.includeThree.input.text.toString()
        // 密码是否为空
        if (pw.isEmpty() || secPw.isEmpty()) {
            ToastUtils.showErrorCode(1017, requireActivity())
            return true
        }
        // 密码长度
        if (pw.length < 6 || secPw.length < 6) {
            ToastUtils.showToast(getString(R.string.dialog_pw_length_error), requireActivity())
            return true
        }
        // 两次密码是否一致
        if (pw != secPw) {
            ToastUtils.showToast(getString(R.string.dialog_pw_compare_error), requireActivity())
            return true
        }
        return false
    }

    /** 注册 */
    private fun doRegister() {
        // The verification code is read from includeTwo.input, the field bound to the first
        // password toggle.
        verifyCode = dataBinding.includeTwo.input.text.toString()
        // Email accounts pass the email both as account and in the fourth slot. Phone accounts
        // pass the prefixed number in the first and third slots and the area code in the sixth.
        if (isEmailType) {
            viewModel.register(
                email,
                verifyCode,
                "",
                email,
                "",
                "",
                "",
                "",
                )
        } else {
            // The area code is fetched three times, so all three values depend on UserInfoUtils
            // returning the same value each call.
            viewModel.register(
                "${UserInfoUtils.getAreaNum()}${phone}",
                verifyCode,
                "${UserInfoUtils.getAreaNum()}${phone}",
                "",
                "",
                UserInfoUtils.getAreaNum(),
                "",
                ""
            )
        }
    }

    /** 自动登录 */
    private fun doLogin() {
        // Uses the same account format as doRegister, with verifyCode as the second argument.
        if (isEmailType) {
            viewModel.login(email, verifyCode, "", "", false)
        } else {
            viewModel.login("${UserInfoUtils.getAreaNum()}${phone}", verifyCode, "", "", false)
        }
    }


    /**
     * The token is stored only when resultCode is 0. The loading dialog is dismissed on both
     * paths.
     */
    private fun onLoginResult(result:LoginData){
        if (result.resultCode == 0) {
            XMediaAPIManager.newInstance().setToken(result.token)
            hideLoading()
            with(AccountManager) {
                login(result.userInfo.chatId, result.userInfo.userSig)
                updateUserProfile(result.userInfo.avatar, result.userInfo.nickName)
            }
            // If the fragment is already detached, the account login and profile update still
            // happen, but no navigation follows.
            val ctx = context ?: return
            val intent = Intent(ctx, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ctx.startActivity(intent)
        } else {
            canSend = true
            hideLoading()
            ToastUtils.showErrorCode(result.resultCode, activity)
        }
    }

    /**
     * Any failure resets hasSendVerify through markCodeSent(false) so the user can request again.
     * On success a countdown starts; its tick shows value/1000 as seconds (45000 shows "45s") and
     * its finish clears hasSendVerify.
     */
    private fun onVerifySent(result: ResultCodeData?) {
        hideLoading()
        if (result == null) {
            // 未发送成功
            markCodeSent(false)
            return
        }

        // 是否返回错误
        if (result.resultCode != 0) {
            markCodeSent(false)
            // Code 1000 gets a mode-specific invalid-account message, 1011 and 1012 their own.
            // Every other non-zero code falls through to the 1032 message.
            if (result.resultCode == 1000) {
                // 错误账户
                if (isEmailType) {
                    ToastUtils.showToast(
                        getStringSafe(R.string.dialog_verify_email_invalid),
                        context
                    )
                } else {
                    ToastUtils.showToast(
                        getStringSafe(R.string.dialog_verify_phone_invalid),
                        context
                    )
                }
            } else if (result.resultCode == 1011) {
                ToastUtils.showToast(getStringSafe(R.string.service_error_code_1011), context)
            } else if (result.resultCode == 1012) {
                ToastUtils.showToast(getStringSafe(R.string.service_error_code_1012), context)
            } else {
                ToastUtils.showToast(getStringSafe(R.string.service_error_code_1032), context)
            }
            return
        }
        // 计时开始
        timer.runTimer(
            300, 1000,
            { hasSendVerify = false;dataBinding.labelOne.text = getString(R.string.sign_up_post_verification_has_sent) },
            { value -> dataBinding.labelOne.text = "${(value / 1000).toInt()}s" })
    }

    /**
     * Returns an empty string once the fragment is detached, since getString would otherwise need
     * an attached context.
     */
    private fun getStringSafe(id: Int): String {
        return if (isAdded) getString(id) else ""
    }

    /**
     * Does nothing when detached. In both cases it resets labelOne to the sent-prompt text,
     * whether the flag is set or cleared.
     */
    fun markCodeSent(sent: Boolean) {
        if (!isAdded) return
        hasSendVerify = sent
        dataBinding.labelOne.text = getString(R.string.sign_up_post_verification_has_sent)
    }

    /**
     * A null result still resets canSend and hides the dialog but shows no error code.
     */
    private fun onRegisterResult(result: ResultCodeData?) {
        if(result!=null && result.resultCode==0){
            // The loading dialog stays up here; onLoginResult dismisses it when the login answer
            // arrives.
            doLogin()
        }else{
            canSend = true
            if (result != null) ToastUtils.showErrorCode(result.resultCode, activity)
            hideLoading()
        }
    }

    /**
     * Dispatches on view id. Only the code request, the submit and the area-code picker are
     * handled; other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_verification -> {
                // Blocks a new request while a countdown is running.
                if (!timer.isFinish) return
                // ClickUtils decides from clickTimes and a 1000 window whether this tap repeats
                // the previous one.
                if (ClickUtils.isClick2Event(clickTimes, 1000)) return
                // This call also refreshes email or phone, which the request below needs.
                if (checkEnterAccountFormat()) return
                // 发送验证码的回调
                if (!hasSendVerify) {
                    // The flag is set before the request, so further taps are ignored until
                    // onVerifySent or the countdown clears it.
                    markCodeSent(true)
                    showLoading()
                    if (isEmailType) {
                        viewModel.getVerify(email, 0)
                    } else {
                        viewModel.getVerify("${UserInfoUtils.getAreaNum()}${phone}", 0)
                    }
                }
            }
            // Checks run in order: account, passwords, then the code field. The first rejection
            // stops the submit with its own toast.
            R.id.register_submit -> {
                // 账户输入判断
                if (checkEnterAccountFormat()) return
                // 密码输入判断
                if (checkEnterPasswordFormat()) return
                // 验证码是否为空
                val code = dataBinding.includeFour.bindingEditText.text.toString()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getString(R.string.dialog_verify_empty), context)
                } else {
                    // While a submit is in flight canSend is false and taps are silently dropped.
                    // Each failure callback sets it back to true.
                    if (canSend) {
                        // 验证是否同意协议
                        if (dataBinding.checkOne.isChecked) {
                            // 提交验证信息到后台
                            showLoading()
                            // Cleared before checkVerify so only one chain runs at a time. Success
                            // keeps it false through register and login.
                            canSend = false
                            if (isEmailType) {
                                viewModel.checkVerify(email, code)
                            } else {
                                viewModel.checkVerify(
                                    "${UserInfoUtils.getAreaNum()}${phone}",
                                    code
                                )
                            }
                        } else {
                            ToastUtils.showToast(
                                R.string.dialog_sign_up_termalert,
                                requireContext()
                            )
                        }
                    }
                }
            }
            // The request code 0x1001 must match the one tested in onActivityResult.
            R.id.area_code -> {
                val intent = Intent(activity, AreaActivity::class.java)
                startActivityForResult(intent, 0x1001)
            }
        }
    }

    private fun onVerifyCodeChecked(result: ResultCodeData?) {
        hideLoading()
        // A missing result or a detached fragment ends the chain and re-enables submit without a
        // message.
        if (result == null || !isAdded) {
            canSend = true
            return
        }
        // 成功
        if (result.resultCode == 0) {
            // Registration is only attempted after the server accepts the code.
            doRegister()
        } else {
            canSend = true
            // 错误信息
            ToastUtils.showErrorCode(result.resultCode, context)
        }
    }

    /**
     * Stores null as well, which leaves the agreement links without a URL.
     */
    private fun onLinkInfoLoaded(linkInfo: LinkInfoData.LinkInfo?) {
        mLinkInfo = linkInfo
    }

    /**
     * Cancelling here stops countdown callbacks from writing to labelOne after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放资源
        timer.cancel()
    }

    /**
     * Only a successful pick with request code 0x1001 and a non-null intent updates the header.
     * The number extra is read but not used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // 选择区号返回
            if (requestCode == 0x1001 && data != null) {
                // A missing area extra yields null, which the TextView shows as empty text.
                val areaNum = data.getStringExtra(ExtraKeys.areaKey)
                data.getStringExtra(ExtraKeys.numberKey)
                // 设置区号
                dataBinding.headerText.text = areaNum
            }
        }
    }

    companion object {
        /**
         * Stores type under "bundle", the key initView reads back. Pass 1 for email sign-up.
         */
        @JvmStatic
        fun newInstance(type: Int): RegisterVerifyFragment {
            val fragment = RegisterVerifyFragment()
            val bundle = Bundle()
            bundle.putInt("bundle", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Email mode is set once here and never turned off, so a fragment stays in the mode it was
     * created with.
     */
    private fun setupViews() {
        SkinPreference.getInstance().skinName == "news"
        // 是否邮箱注册
        if (pageType == 1) {
            // Email mode shows the email input and hides the phone form; phone mode does the
            // reverse.
            dataBinding.includeOne.bindingInputLayout.visible()
            dataBinding.formLayout.gone()
            // 不能切换
            isEmailType = true
        } else {
            dataBinding.includeOne.bindingInputLayout.gone()
            dataBinding.formLayout.visible()
        }

        // 设置提示
        dataBinding.includeOne.bindingTitleText.text = resources.getString(R.string.sign_up_email)
        dataBinding.labelThree.text = resources.getString(R.string.sign_up_phone)
        dataBinding.includeFour.bindingTitleText.text = getString(R.string.sign_up_verification_hint)
        // Shows the stored full area code when present, otherwise the area-code placeholder.
        // UserInfoUtils is queried twice.
        dataBinding.headerText.text = if (UserInfoUtils.getFullAreaCode().isNullOrEmpty()) {
            getString(R.string.sign_up_area_code)
        } else {
            UserInfoUtils.getFullAreaCode()
        }
        dataBinding.includeTwo.title.text = getString(R.string.sign_up_pw_remind)
        dataBinding.includeThree.title.text = getString(R.string.sign_up_hint_confirm_pw)
        // 默认隐藏密码
        dataBinding.includeTwo.input.transformationMethod = PasswordTransformationMethod.getInstance()
        dataBinding.includeThree.input.transformationMethod =
            PasswordTransformationMethod.getInstance()
    }

    /**
     * Registers this fragment as the listener for three views; onClick then routes by view id.
     */
    private fun setClickListeners() {
        dataBinding.headerText.setOnClickListener(this)
        dataBinding.labelOne.setOnClickListener(this)
        dataBinding.labelTwo.setOnClickListener(this)
    }
}
