/*
 * Hosts the main settings screen, with its navigation rows, three toggles and sign-out. onCreate
 * wires each row to a handler, hides the account-only rows when there is no stored user or token,
 * and seeds each switch from UserInfoUtils before attaching its listener. The toggle handlers
 * write straight back to UserInfoUtils, and the notice toggle also changes the Firebase topic
 * subscription. Sign-out picks a dialog by skin; on confirm, signOut2 logs out of the external
 * providers and the server, clears local data and returns to HomeActivity.
 */
package com.zalsaro.mobile.news.home.personCenter.setting.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.SettingsBinding
import app.dialog2.SignOutDialog
import app.dialog2.SignOutMessageDialog
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.dialog.DialogManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.mobile.activity.me.account.ChangePassWordActivity
import com.zalsaro.mobile.activity.me.account.ParentLockActivity
import com.zalsaro.mobile.activity.setting.BackgroundColorActivity
import com.zalsaro.mobile.activity.setting.LanguageActivity
import com.zalsaro.network.viewModel.HomeViewModel
import skin.support.utils.SkinPreference

class SettingActivity : BaseVMActivity<HomeViewModel, SettingsBinding>() {
    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun provideContentViewId(): Int {
        return R.layout.news_person_center_activity_setting
    }

    override fun startObserve() {

    }

    private fun onParentalControlClick(view: View) {
        // checkPhoneBound returns true when no phone is bound and it has already shown a prompt.
        // The parental lock screen therefore opens only when a phone exists.
        if (!checkPhoneBound())
            startActivity(Intent(this, ParentLockActivity::class.java))
    }

    private fun onChangePasswordClick(view: View) {
        startActivity(Intent(this, ChangePassWordActivity::class.java))
    }

    private fun onLanguageClick(view: View) {
        startActivity(Intent(this, LanguageActivity::class.java))
    }

    private fun onBackgroundColorClick(view: View) {
        startActivity(Intent(this, BackgroundColorActivity::class.java))
    }

    private fun onServerClick(view: View) {
        startActivity(Intent(this, ServerSettingActivity::class.java))
    }

    private fun onSignOutClick(view: View) {
        // The mgr skin uses the message dialog, and any other skin name uses SignOutDialog. Both
        // confirm paths do the same work.
        if (SkinPreference.getInstance().skinName.equals("mgr")) {
            val dialog = SignOutMessageDialog(this)
            dialog.setOnSignOutClickListener(object : SignOutMessageDialog.SignOutListener {
                override fun onSignOut() {
                    // signOut2 opens HomeActivity and closes this screen once local data is
                    // cleared. The dialog is dismissed here.
                    signOut2()

                    dialog.dismiss()
                }

            })
            dialog.show()
        } else {
            val dialog = SignOutDialog(this)
            dialog.setOnSignOutClickListener(object : SignOutDialog.SignOutCallback {
                override fun onSignOut() {
                    signOut2()

                    dialog.dismiss()
                }

            })
            dialog.show()
        }
    }

    private fun onTrafficWatchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserInfoUtils.setTrafficWatchState(isChecked)
    }

    private fun onNoticeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The preference is saved before the topic call, so it stays stored even if the
        // subscription request later fails.
        UserInfoUtils.setNoticeOpen(isChecked)
        if (isChecked) {
            FirebaseMessaging.getInstance().subscribeToTopic("DAILY_BULLETIN");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("DAILY_BULLETIN");
        }

    }

    private fun onPipChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserInfoUtils.setIfShowEnterPIP(isChecked)
    }

    fun clearCache() {
        // Only the Facebook login session is ended here.
        LoginManager.getInstance().logOut()
    }

    fun signOutGoogle() {
        // A client is built from default sign-in options with email so that its signOut can clear
        // the cached Google account. The returned task is not awaited.
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        val googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        googleSignInClient.signOut()
    }

    fun signOut2() {
        // Order: social login logout, Google sign-out, the server logout (local user data cleared
        // once it has completed, so it goes out with the token), then the IM logout. The IM result
        // is only logged and does not block the caller.
        clearCache()
        signOutGoogle()
        // invokeOnCompletion fires whether the logout job succeeds, fails or is cancelled, so
        // local data is cleared and HomeActivity opens in every case. The handler can run off the
        // main thread, which is why starting the activity and finishing are posted with
        // runOnUiThread.
        viewModel.logout().invokeOnCompletion {
            UserInfoUtils.clearAllData()
            runOnUiThread {
                val intent = Intent(this@SettingActivity, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        // The IM logout starts right after the server logout is launched, without waiting for it.
        V2TIMManager.getInstance()
            .logout(object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtil.e(">>>>>", "onSuccess")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.e(">>>>>", "code: $code, desc ${desc ?: ""}")
                }
            })

    }

    fun checkPhoneBound(): Boolean {
        val userInfo = UserInfoUtils.userInfo()
        // A null or empty phone counts as unbound.
        if (userInfo.userInfo.phone.isNullOrEmpty()) {
            DialogManager.getInstance(this).showSimpleDialog(getString(R.string.parent_lock_bind_mobile), "", getString(R.string.dialog_ok), "")
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.settings))

        dataBinding.cacheTitle.setOnClickListener { onParentalControlClick(it) }
        dataBinding.accountTitle.setOnClickListener { onChangePasswordClick(it) }
        dataBinding.accountValue.setOnClickListener { onLanguageClick(it) }
        dataBinding.versionValue.setOnClickListener { onBackgroundColorClick(it) }
        dataBinding.cacheValue.setOnClickListener { onServerClick(it) }
        dataBinding.versionTitle.setOnClickListener { onSignOutClick(it) }

        val userInfo = UserInfoUtils.userInfo()
        // Example: a stored user with an empty token is treated like no user, which hides
        // sign-out, parental control, change password and both dividers.
        if (userInfo == null || UserInfoUtils.userInfo().token.isNullOrEmpty()) {
            dataBinding.versionTitle.setGone()
            dataBinding.cacheTitle.setGone()
            dataBinding.divider1.setGone()
            dataBinding.accountTitle.setGone()
            dataBinding.divider2.setGone()
        } else {
            dataBinding.versionTitle.setVisible()
            dataBinding.cacheTitle.setVisible()
            dataBinding.divider1.setVisible()

            // Third-party logins get no change-password row and no divider for it.
            if (UserInfoUtils.getThirdPart()) {
                dataBinding.accountTitle.setGone()
                dataBinding.divider2.setGone()
            } else {
                dataBinding.accountTitle.setVisible()
                dataBinding.divider2.setVisible()
            }
        }

        val trafficWatchState = UserInfoUtils.canUseTrafficWatch()
        // Each switch is set before its listener is attached, so restoring the stored value does
        // not call the handler and write the value back.
        dataBinding.darkModeSwitch.isChecked = trafficWatchState
        dataBinding.darkModeSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onTrafficWatchChanged(buttonView, isChecked) }

        val noticeOpen = UserInfoUtils.isNoticeOpen
        dataBinding.autoPlaySwitch.isChecked = noticeOpen
        dataBinding.autoPlaySwitch.setOnCheckedChangeListener { buttonView, isChecked -> onNoticeChanged(buttonView, isChecked) }

        // Picture-in-picture needs API 26. Below that level, the row is hidden and the preference
        // is forced off, and the switch below then reads that value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            dataBinding.accountLayout.visibility = View.VISIBLE
        }else{
            dataBinding.accountLayout.visibility = View.GONE
            UserInfoUtils.setIfShowEnterPIP(false)
        }
        dataBinding.notificationSwitch.isChecked = UserInfoUtils.getIfShowEnterPIP()
        dataBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onPipChanged(buttonView, isChecked) }
    }
}
