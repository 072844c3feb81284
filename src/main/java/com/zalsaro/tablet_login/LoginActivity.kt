/*
 * Drives a tablet sign-in screen with three routes (username and password, Google, and Facebook),
 * each ending in a call to LoginViewModel.login. The password route reads both fields, checks that
 * they are filled in and that the terms checkbox is ticked, and prefixes the stored area number
 * unless the name contains "@". The Google and Facebook routes fill the shared fields userId,
 * token, displayName and loginType before logging in. If the result is 1001, those same fields are
 * used to register, and a successful registration logs in with them again. startObserve sends
 * loginResult to handleLoginData and registerResult to handleResultCode. Result 0 refreshes auth,
 * signs into AccountManager, posts "event_resume" and finishes with RESULT_OK.
 */
package com.zalsaro.tablet_login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.player.AccountManager
import app.tablet.login.LoginActivityBinding
import app.login.forgetpw.AreaCodeDialog
import app.login.forgetpw.ForgetPwDialog
import app.login.forgetpw.RegisterDialog
import app.core.ui.ext.view.keyboard.hideSoftInputForActivity
import app.api.ToastUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.SpanUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import org.json.JSONObject
import skin.support.utils.SkinPreference

/**
 * 登录
 */
class LoginActivity : BaseVMActivity<LoginViewModel, LoginActivityBinding>() {

    /**
     * Set only by the ConfigViewModel observer in startObserve, so it stays null until the link
     * info arrives; a terms link tapped before then puts a null link extra into the WebActivity
     * intent.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null

    //google
    private var googleSignInClient: GoogleSignInClient? = null

    //facebook
    private val callbackManager = CallbackManager.Factory.create()

    //username
    private var userName: String = ""

    //pwd
    private var password: String = ""

    //三方登录都是一样的字段
    private var token: String = ""
    /**
     * userId and token are cleared on the password path just before login, and set together with
     * loginType on the third-party paths, so whether they are non-empty tells later handlers which
     * route the last attempt took.
     */
    private var userId: String = ""
    private var displayName: String = ""
    /**
     * Only the Google path writes this, keeping just the path part of the photo URL; it is handed
     * to register unchanged.
     */
    private var avatarUrl: String = ""

    //是google或facebook
    private var loginType: String = ""

    //是否需要区号
    private var areaCodeRequired : Boolean = true

    override fun initVM(): LoginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 18 is the same one the Google button passes to startActivityForResult;
        // every other code goes to the Facebook CallbackManager, which delivers to the callback
        // registered in initThirdPartySdks.
        if (requestCode == 18) {
            // google登录结果
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else
        //其余结果交给facebook处理
            callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setActivity(this)

        // The SDK is initialised before initThirdPartySdks registers the LoginManager callback.
        FacebookSdk.sdkInitialize(applicationContext)
        //点击事件
        setupClickListeners()


        //google & facebook
        initThirdPartySdks()


        SkinPreference.getInstance().skinName == "mgr"
        // When the name field loses focus, onNameFocusChanged decides again whether the area code
        // is shown.
        dataBinding.etName.setOnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(v, hasFocus)
        }

        //协议
        dataBinding.tvPrivacyAgreementRemind.apply {
            val string1 = getString(R.string.sign_in_term_of_service)
            val color1 = ContextCompat.getColor(this.context, R.color.theme_color)
            // Opens WebActivity titled with the tapped span's own text, flagged as a URL page and
            // pointed at the terms-of-service link from linkInfo.
            val click1 = { clickSpan: SpanUtils.ClickSpan ->

                startActivity(Intent(this.context, WebActivity::class.java).apply {
                    val extras = Bundle()
                    extras.putString(WebActivity.getTitleKey(), clickSpan.content)
                    extras.putBoolean(WebActivity.getIsUrlKey(), true)
                    extras.putString(
                        WebActivity.getLinkKey(),
                        linkInfo?.termsOfService
                    )
                    putExtras(extras)
                })
            }
            val string2 = getString(R.string.sign_in_privacy_agreement)
            val color2 = ContextCompat.getColor(this.context, R.color.theme_color)


            // Same as click1, but links to the privacy-rules URL.
            val click2 = { clickSpan: SpanUtils.ClickSpan ->
                startActivity(Intent(this.context, WebActivity::class.java).apply {
                    val extras = Bundle()
                    extras.putString(WebActivity.getTitleKey(), clickSpan.content)
                    extras.putBoolean(WebActivity.getIsUrlKey(), true)
                    extras.putString(WebActivity.getLinkKey(), linkInfo?.privacyRules)
                    putExtras(extras)
                })
            }


            SpanUtils.setClickSpans(
                this,
                SpanUtils.ClickSpan(
                    string1,
                    color1,
                    click1
                ),
                SpanUtils.ClickSpan(
                    string2,
                    color2,
                    click2
                )
            )
        }

    }

    //onResume区号要更新
    override fun onResume() {
        super.onResume()
        // Reads the stored full area code again on every resume; if none is stored, the
        // placeholder string is shown instead.
        val areaCode = findViewById<TextView>(R.id.tv_area)
        val area = UserInfoUtils.getFullAreaCode()
        areaCode.text = if (area.isNullOrEmpty()) getString(R.string.sign_up_area_code) else area
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_login

    override fun startObserve() {
        // The observer is attached before requestLinkInfo so the fetched value lands in linkInfo;
        // the instance is built directly, not through ViewModelProvider.
        ConfigViewModel().apply {
            getLinkInfo()
                .observe(this@LoginActivity) {
                    linkInfo = it
                }
            requestLinkInfo()
        }
        // Login results from all three routes arrive here, while registration results go to
        // handleResultCode.
        viewModel.loginResult.observe(this) {
            handleLoginData(it)
        }
        viewModel.registerResult.observe(this) {
            handleResultCode(it)
        }
    }

    private fun setupClickListeners() {
        dataBinding.apply {
            // 眼睛切换
            ivPwEye.setOnClickListener { v ->
                togglePasswordVisibility(this@apply, v)
            }

            // 打开忘记密码弹框
            forgotPw.setOnClickListener { v ->
                showCloseDialog(v)
            }
            //切换区号
            findViewById<TextView>(R.id.tv_area).clickDelay {
                // The chosen code is only written into the TextView; the password path later
                // prefixes UserInfoUtils.getAreaNum(), not this text.
                val dialog = AreaCodeDialog(this@LoginActivity)
                dialog.setAreaSelectedCallback {
                    findViewById<TextView>(R.id.tv_area).text = it
                }
                dialog.show()
            }


            //username和pwd
            signInBtn.clickDelay {
                // Checks run in this order: empty name shows a toast, empty password shows error
                // code 1017, then area-code visibility is updated, then the terms checkbox is
                // checked.
                userName = etName.text.toString()
                password = etPw.text.toString()
                if (userName.isEmpty()) {
                    ToastUtils.showToast(R.string.dialog_user_name_empty, this@LoginActivity)
                    return@clickDelay
                }
                if (password.isEmpty()) {
                    ToastUtils.showErrorCode(1017, this@LoginActivity)
                    return@clickDelay
                }

                //判断需不需要区号
                if (userName.contains("@")) {
                    areaCodeRequired = false
                    findViewById<TextView>(R.id.tv_area).gone()
                }else{
                    areaCodeRequired = true
                    findViewById<TextView>(R.id.tv_area).apply {
                        val area = UserInfoUtils.getFullAreaCode()
                        text = if (area.isNullOrEmpty()) getString(R.string.sign_up_area_code) else area
                        visible()
                    }
                }
                // The area-code view is updated before this check, so tapping with the box
                // unticked still changes it, then hides the keyboard for both fields.
                if (!dataBinding.checkbox.isChecked) {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this@LoginActivity)
                    etName.hideSoftInputForActivity(this@LoginActivity)
                    etPw.hideSoftInputForActivity(this@LoginActivity)
                    return@clickDelay
                }
                // Clearing these means a 1001 result after a password login falls through to the
                // error toast rather than to third-party registration.
                userId = ""
                token = ""
                loginType = ""
                // For phone-style names the area number is prepended as a string, e.g. name
                // "5551234" is sent as the stored area number followed by "5551234"; names
                // containing "@" are sent unchanged.
                if(areaCodeRequired){
                    viewModel.login(UserInfoUtils.getAreaNum() + userName, password)
                } else {
                    viewModel.login(userName, password)
                }

            }
            //注册提示
            findViewById<TextView>(R.id.tv_register_remind).clickDelay {
                val registerDialog = RegisterDialog(this@LoginActivity)
                // Registration success ends the screen the same way a successful login does:
                // RESULT_OK plus an empty value posted on "event_resume".
                registerDialog.setRegisterSucListener {
                    setResult(RESULT_OK)
                    LiveDataBus.get().with("event_resume").value = ""
                    finish()
                }
                registerDialog.show()
            }
            //google
            findViewById<LinearLayout>(R.id.google_login).clickDelay {
                // Both third-party buttons require the terms checkbox; the Google result comes
                // back through onActivityResult under request code 18.
                if (dataBinding.checkbox.isChecked) {
                    val signInIntent: Intent? = googleSignInClient?.signInIntent
                    startActivityForResult(signInIntent, 18)
                } else {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this@LoginActivity)
                }
            }

            findViewById<LinearLayout>(R.id.facebook_login).clickDelay {
                if (dataBinding.checkbox.isChecked) {
                    // Only public_profile is requested; the outcome reaches the registered
                    // callback through callbackManager.onActivityResult.
                    LoginManager.getInstance()
                        .logInWithReadPermissions(
                            this@LoginActivity,
                            listOf("public_profile")
                        )
                } else {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this@LoginActivity)
                }
            }


        }
    }

    private fun initThirdPartySdks() {
        // Configure sign-in to request the user's ID token, email address, and basic
        // profile.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_login_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)


        // facebook登录回调
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                // Errors are only logged and cancel does nothing, so neither case reaches login.
                override fun onError(error: FacebookException) {
                    LogUtil.e(TAG, error.message)
                }

                override fun onSuccess(loginResult: LoginResult) {
                    // A successful Facebook login first fetches the profile with a Graph "me"
                    // request, and only then logs in.
                    loginWithFacebook(loginResult.accessToken)
                }

                override fun onCancel() {
                }

            })
    }

    private fun togglePasswordVisibility(binding: LoginActivityBinding, view: View) {
        val userId = binding.etPw.text.toString().trim()
        // Nothing happens while the field is blank. After the transformation is swapped, the
        // cursor is placed at the end of the text.
        if (userId.isNotEmpty()) {
            // The eye icon's selected state works as the visibility flag: selected uses
            // HideReturnsTransformationMethod so the plain text shows, unselected masks it again.
            binding.ivPwEye.isSelected = !binding.ivPwEye.isSelected
            if (binding.ivPwEye.isSelected) {
                binding.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etPw.setSelection(binding.etPw.text.length)
        }
    }

    //忘记密码弹框，回调时关闭弹框并结束页面
    private fun showCloseDialog(view: View) {
        // The dialog callback finishes the activity without calling setResult, unlike the login
        // and register success paths.
        val mForgetPwDialog = ForgetPwDialog(this)
        mForgetPwDialog.setCallback {
            mForgetPwDialog.dismiss()
            finish()
        }
        mForgetPwDialog.show()
    }

    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // 如果不包含@，则认为需要手机号，显示并赋予地区号，如果包含@或为空则隐藏地区号
            if (!dataBinding.etName.text.contains("@") && !dataBinding.etName.text.toString().equals("")) {
                areaCodeRequired = true
                findViewById<TextView>(R.id.tv_area).apply {
                    val area = UserInfoUtils.getFullAreaCode()
                    text = if (area.isNullOrEmpty()) getString(R.string.sign_up_area_code) else area
                    visible()
                }
            } else {
                areaCodeRequired = false
                findViewById<TextView>(R.id.tv_area).gone()
            }
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed; that is caught below and only the
            // status code is logged, so no login is sent.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            account?.let {
                userId = it.id!!
                token = it.idToken!!
                displayName = it.displayName!!
                loginType = "google"
                it.photoUrl?.path?.let { path ->
                    avatarUrl = path
                }
                // Login goes out only when both the account ID and ID token are non-empty, with an
                // empty password and loginType "google".
                if (userId.isNotEmpty() && token.isNotEmpty()) {
                    viewModel.login(userId, "", loginType, token)
                }
            }
        } catch (e: ApiException) {
            LogUtil.e(TAG, "signInResult:failed code=" + e.statusCode)
        }
    }

    private fun loginWithFacebook(accessToken: AccessToken) {
        // 使用 accessToken 进行登录
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            onFacebookProfileFetched(accessToken, jsonObject, response)
        }

        // The request runs asynchronously; when the profile arrives, onFacebookProfileFetched
        // continues the flow.
        request.executeAsync()
    }

    private fun onFacebookProfileFetched(
        accessToken: AccessToken,
        jsonObject: JSONObject?,
        response: GraphResponse?
    ) {
        // With no JSON profile nothing happens; optString returns an empty string for a missing
        // id, and the non-empty check below then stops the login.
        jsonObject?.let {
            displayName = it.optString("name")
            userId = it.optString("id")
            token = accessToken.token
            loginType = "facebook"
            if (userId.isNotEmpty() && token.isNotEmpty()) {
                viewModel.login(userId, "", loginType, token)
            }
        }
    }


    //登录响应要处理
    private fun handleLoginData(loginData: LoginData) {
        // The third-party flag is cleared first, then set on success to whether token is
        // non-empty, so password logins, which cleared token, store false.
        UserInfoUtils.saveThirdPart(false)
        when (loginData.resultCode) {
            0 -> {
                // On success, auth is refreshed, AccountManager signs in with the response's
                // chatId and userSig and receives the avatar and nickname, and then the screen
                // finishes with RESULT_OK.
                val viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
                viewModel.refreshAuth()

                setResult(RESULT_OK)
                UserInfoUtils.saveThirdPart(token.isNotEmpty())
                AccountManager.apply {
                    login(loginData.userInfo.chatId, loginData.userInfo.userSig)
                    updateUserProfile(loginData.userInfo.avatar, loginData.userInfo.nickName)
                }
                LiveDataBus.get().with("event_resume").value = ""
                finish()
            }

            1001 -> {
                //注册
                if (userId.isNotEmpty() && token.isNotEmpty() && loginType.isNotEmpty()) {
                    viewModel.register(
                        userId,
                        "",
                        "",
                        "",
                        loginType,
                        "",
                        displayName,
                        avatarUrl
                    )
                } else {
                    ToastUtils.showErrorCode(loginData.resultCode, this)
                }
            }

            else -> ToastUtils.showErrorCode(loginData.resultCode, this)
        }
    }

    private fun handleResultCode(resultCode: ResultCodeData) {
        // When registration succeeds, the same third-party credentials are sent to login again,
        // and that result flows back through handleLoginData.
        if (resultCode.resultCode == 0) {
            //注册成功再次登录
            viewModel.login(userId, "", loginType, token)

        } else {
            ToastUtils.showErrorCode(resultCode.resultCode, this)
        }
    }
}
