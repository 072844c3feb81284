/*
 * Runs the sign-in screen, which offers password login by email or phone and social login through
 * Google and Facebook, and returns RESULT_OK to its caller once a login succeeds. Password input
 * goes straight to LoginViewModel.login. A social flow first stores the provider's user id, token,
 * name and photo in this activity's fields, then logs in with them. If that login comes back with
 * code 1001, handleLoginResult registers the social account and handleLoginCode retries the login.
 * The terms checkbox must be ticked before any login starts, and each launched activity's result
 * is routed by its request code in onActivityResult.
 */
package com.zalsaro.mobile.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.core.ui.binding.ActivityLoginBinding
import app.constant.ExtraKeys
import app.core.ui.ext.view.keyboard.hideSoftInputForActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.sdmc.xmedia.acpi.XMediaAPIManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.SpanUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.tablet_login.WebActivity
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import skin.support.utils.SkinPreference

class LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Built in initSocialLogins from onCreate, so it is null only before onCreate has run that
     * far.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Supplies the terms and privacy URLs for the clickable spans; it stays null until
     * ConfigViewModel delivers link info.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null
    /**
     * Request code that onActivityResult matches to hand the Google sign-in result to
     * handleGoogleSignInResult.
     */
    private val googleRequestCode = 18
    /**
     * Receives Facebook login results forwarded from the final branch of onActivityResult and
     * passes them to the callback registered in initSocialLogins.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private var userName = ""
    private var password = ""
    /**
     * The social provider's token: the Google ID token or the Facebook access token; empty for
     * password login.
     */
    private var token = ""
    private var userId = ""
    private var displayName = ""
    private var photoPath = ""
    /**
     * "google" or "facebook" after a social sign-in, and reset to empty by the sign-in button.
     * handleLoginResult reads it to choose between registering and saving the third-party flag.
     */
    private var loginType = ""
    /**
     * True when the typed account has no "@", in which case the area number is prefixed before
     * login.
     */
    private var phoneLogin = true


    /**
     * The ViewModel is scoped to this activity, so the observers set up in startObserve outlive
     * configuration changes.
     */
    override fun initVM(): LoginViewModel {
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun provideContentViewId() = R.layout.activity_login

    /**
     * The link-info observer is attached before requestLinkInfo is called, so the reply is not
     * missed. Login and register results feed handleLoginResult and handleLoginCode in turn.
     */
    override fun startObserve() {
        val configViewModel = ConfigViewModel()
        configViewModel.getLinkInfo().observe(
            this
        ) { linketInfo -> linkInfo = linketInfo }
        configViewModel.requestLinkInfo()

        viewModel.loginResult.observe(this) { info -> handleLoginResult(info) }
        viewModel.registerResult.observe(this) { info -> handleLoginCode(info) }
    }

    /**
     * Reached only after the register call in handleLoginResult. On code 0 it retries the social
     * login with the same stored id, type and token; any other code is shown as an error.
     */
    private fun handleLoginCode(data: ResultCodeData) {
        if (data.resultCode == 0) {
            viewModel.login(userId, "", loginType, token)
        } else {
            ToastUtils.showErrorCode(data.resultCode, this)
        }
    }

    /**
     * The third-party flag is cleared first and set again only on success, so a failed login
     * leaves it false.
     */
    private fun handleLoginResult(data: LoginData) {
        UserInfoUtils.saveThirdPart(false)
        when (data.resultCode) {
            0 -> {
                val authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
                authViewModel.refreshAuth()
                // Passes the new session token from the login result to the media API before the
                // screen closes.
                XMediaAPIManager.newInstance().setToken(data.token)
                setResult(RESULT_OK)
                //第三方登录保存
                UserInfoUtils.saveThirdPart(loginType.isNotEmpty())
                finish()
            }

            // Registers only when a social sign-in left an id, token and type. A password login
            // sets loginType to empty, so for it code 1001 shows an error toast instead.
            1001 -> {
                if (userId.isNotEmpty() && token.isNotEmpty() && loginType.isNotEmpty()) {
                    viewModel.register(
                        userId,
                        "",
                        "",
                        "",
                        loginType,
                        "",
                        displayName,
                        photoPath
                    )
                } else
                    ToastUtils.showErrorCode(data.resultCode, this)
            }

            else -> ToastUtils.showErrorCode(data.resultCode, this)
        }
    }


    /**
     * Must run before the Google or Facebook buttons are used: it creates the Google client, and
     * it registers the Facebook callback on callbackManager.
     */
    private fun initSocialLogins() {
        //google
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_login_id))
                .requestEmail()
                .requestProfile()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        //facebook
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    requestFacebookProfile(loginResult.accessToken)
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                    LogUtil.e(TAG, error.message)
                }
            })
    }

    /**
     * Fetches the signed-in user's own Graph profile off the main thread. The callback fills the
     * shared social fields and logs in only when both id and token are non-empty. optString
     * returns an empty string for a missing key, so a missing id blocks the login. photoPath is
     * cleared because only name and id are read.
     */
    private fun requestFacebookProfile(accessToken: AccessToken) {
        val request =
            GraphRequest.newMeRequest(accessToken) { `object`, _ ->
                if (`object` != null) {
                    displayName = `object`.optString("name")
                    photoPath = ""
                    userId = `object`.optString("id")
                    token = accessToken.token
                    loginType = "facebook"
                    if (userId.isNotEmpty() && token.isNotEmpty()) {
                        viewModel.login(
                            userId,
                            "",
                            loginType,
                            token
                        )
                    }
                }
            }
        request.executeAsync()
    }

    /**
     * Wires every control on the screen; it is called once from onCreate.
     */
    private fun setupListeners() {
        dataBinding.let {
            it.showPasswordCheckBox.setOnCheckedChangeListener { _, isChecked ->
                val text = it.etPw.text.toString().trim()
                // An empty password field keeps its current mode; the cursor is moved to the end
                // of the trimmed text, which never exceeds the field's real length.
                if (text.isNotEmpty()) {
                    it.etPw.transformationMethod = if (isChecked) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    it.etPw.setSelection(text.length)
                }
            }
            it.forgotPwBtn.setOnClickListener {
                val intent = Intent(this@LoginActivity, ForgotPwActivity::class.java)
                startActivity(intent)
            }
            it.areaCode.clickDelay {
                // Request code 1010 routes the chosen area back to the area-code view in
                // onActivityResult.
                startActivityForResult(Intent(this, AreaActivity::class.java), 1010)
            }
            // The checks run in this order: empty name, then empty password, then the area-code
            // view is updated for phone or email, and then the terms are checked. So the area-code
            // view changes even when the terms box stops the login.
            it.signInBtn.clickDelay {
                userName = it.etName.text.toString()
                password = it.etPw.text.toString()
                // Clears any social login type so that a 1001 result from this password login is
                // not treated as a social registration.
                loginType = ""
                if (userName.isEmpty()) {
                    ToastUtils.showToast(R.string.dialog_user_name_empty, this)
                    return@clickDelay
                }
                if (password.isEmpty()) {
                    ToastUtils.showErrorCode(1017, this)
                    return@clickDelay
                }
                if (userName.contains("@")) {
                    phoneLogin = false
                    it.areaCode.gone()
                } else {
                    phoneLogin = true
                    val fullAreaCode =
                        UserInfoUtils.getFullAreaCode()
                    it.areaCode.text = if (!fullAreaCode.isNullOrEmpty()) {
                        fullAreaCode
                    } else {
                        getString(R.string.sign_up_area_code)
                    }
                    it.areaCode.visible()
                }
                if (!it.termsCheckBox.isChecked) {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this)
                    it.etName.hideSoftInputForActivity(this)
                    it.etPw.hideSoftInputForActivity(this)
                    return@clickDelay
                }
                if (phoneLogin)
                    // The account sent is the area number joined directly to the typed name. For
                    // example, area number "44" and name "7700" give "447700".
                    viewModel.login(UserInfoUtils.getAreaNum() + userName, password)
                else
                    viewModel.login(userName, password)
            }
            it.tvRegisterRemind.clickDelay {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            it.googleLogin.clickDelay {
                if (it.termsCheckBox.isChecked) {
                    // If the sign-in client were still null, the intent passed on would be null
                    // too.
                    val signInIntent = googleSignInClient?.signInIntent
                    startActivityForResult(signInIntent, googleRequestCode)
                } else {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this)
                }
            }
            it.facebookLogin.clickDelay {
                if (it.termsCheckBox.isChecked) {
                    // Only the public profile is requested, which is enough for the name and id
                    // read in requestFacebookProfile.
                    LoginManager.getInstance()
                        .logInWithReadPermissions(
                            this,
                            listOf("public_profile")
                        )
                } else {
                    ToastUtils.showToast(R.string.dialog_sign_in_termalert, this)
                }
            }
        }
    }

    // Colours each given substring; leaves the text untouched if one is not found
    private fun highlightText(
        tvText: TextView,
        colorId: Int,
        vararg varChars: String
    ) {
        val textStr = tvText.text.toString()
        val style = SpannableStringBuilder()
        style.append(textStr)
        for (i in varChars.indices) {
            // Only the first occurrence of each substring is coloured. For the text "No account?
            // Sign up" and "Sign up", start is 12 and end is 19.
            val start = textStr.indexOf(varChars[i])
            val end = start + varChars[i].length
            if (start == -1 || end == -1)
                return
            style.setSpan(
                ForegroundColorSpan(resources.getColor(colorId)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Reached only when every substring was found; the movement method lets click spans in the
        // text respond to taps.
        tvText.movementMethod = LinkMovementMethod.getInstance()
        tvText.text = style
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.activity = this
        setToolbar(R.string.sign_in_title)
        setupListeners()
        initSocialLogins()


        // Highlight colour depends on the current skin
        val themeId =
            if (SkinPreference.getInstance().skinName == "news") {
                R.color.theme_color_news
            } else {
                R.color.theme_color
            }
        val themeColorId =
            if (SkinPreference.getInstance().skinName == "mgr") {
                R.color.black
            } else {
                themeId
            }
        // The register prompt is highlighted only on API 23 and above; on older versions it keeps
        // its plain colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            highlightText(
                dataBinding.tvRegisterRemind,
                themeColorId,
                getString(R.string.sign_up_title)
            )
        }
        // An account name without "@" is a phone number and needs the area code
        dataBinding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // An empty name is treated like an email here and hides the area code. The sign-in
                // button instead rejects an empty name before this choice is made.
                if (dataBinding.etName.text.contains("@") || dataBinding.etName.text.isEmpty()) {
                    phoneLogin = false
                    dataBinding.areaCode.gone()
                } else {
                    phoneLogin = true
                    dataBinding.areaCode.let { areaCode ->
                        val fullAreaCode =
                            UserInfoUtils.getFullAreaCode()
                        areaCode.text = if (!fullAreaCode.isNullOrEmpty()) {
                            fullAreaCode
                        } else {
                            getString(R.string.sign_up_area_code)
                        }
                        areaCode.visible()
                    }
                }
            }
        }
        dataBinding.termsTextView.let { textView ->
            val spanTerm =
                SpanUtils.ClickSpan(
                    getString(R.string.sign_in_term_of_service),
                    ContextCompat.getColor(
                        textView.context,
                        R.color.theme_color
                    )
                ) { clickSpan ->
                    val intent = Intent(textView.context, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("title", clickSpan.content)
                    bundle.putBoolean("isUrl", true)
                    // If link info has not arrived yet, linkInfo is null and the "link" extra is
                    // stored as null.
                    bundle.putString("link", linkInfo?.termsOfService)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            val spanPrivacy =
                SpanUtils.ClickSpan(
                    getString(R.string.sign_in_privacy_agreement),
                    ContextCompat.getColor(
                        textView.context,
                        R.color.theme_color
                    )
                ) { clickSpan ->
                    val intent = Intent(textView.context, WebActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("title", clickSpan.content)
                    bundle.putBoolean("isUrl", true)
                    bundle.putString("link", linkInfo?.privacyRules)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            SpanUtils.setClickSpans(textView, spanTerm, spanPrivacy)
        }
    }

    /**
     * Refreshes the area-code text from the stored value each time the screen comes to the front.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        dataBinding.areaCode.let { areaCode ->
            val fullAreaCode =
                UserInfoUtils.getFullAreaCode()
            areaCode.text = if (!fullAreaCode.isNullOrEmpty()) {
                fullAreaCode
            } else {
                getString(R.string.sign_up_area_code)
            }
        }
    }

    /**
     * Any request code other than the Google and area codes is passed to the Facebook callback
     * manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == googleRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else if (requestCode == 1010) {
            // Backing out of the area picker gives null data, which keeps the current area-code
            // text.
            if (data != null) {
                val areaStr = data.getStringExtra(ExtraKeys.areaKey)
                dataBinding.areaCode.text = areaStr
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, and the failure is only logged with its
     * status code. A missing id or ID token becomes an empty string, which blocks the login call.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            account?.let {
                userId = it.id ?: ""
                token = it.idToken ?: ""
                displayName = it.displayName ?: ""
                loginType = "google"
                // photoPath changes only when Google returns a photo URL; otherwise it keeps any
                // earlier value.
                it.photoUrl?.toString()?.let { path ->
                    photoPath = path
                }
                if (userId.isNotEmpty() && token.isNotEmpty()) {
                    viewModel.login(userId, "", loginType, token)
                }
            }
        } catch (e: ApiException) {
            LogUtil.e(TAG, "signInResult:failed code=" + e.statusCode)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivityForResult(intent, 1009)
        }
    }

}
