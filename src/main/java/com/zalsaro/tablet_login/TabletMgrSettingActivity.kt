/*
 * A settings screen that shows or hides account-only controls depending on whether a user is
 * signed in, then wires every control to its handler. onCreate decides visibility from the stored
 * user record and token, and every branch ends by calling setupListeners. setupListeners attaches
 * click handlers that open dialogs and switch listeners that save each toggle through
 * UserInfoUtils. Sign-out goes through a confirmation dialog whose OK action is a SignOutAction
 * holding this activity, which it finishes.
 */
package com.zalsaro.tablet_login

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.google.firebase.messaging.FirebaseMessaging
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.viewModel.HomeViewModel
import app.tablet.login.SettingsActivityBinding
import app.login.parentlock.MessageDialog
import app.login.parentlock.ParentLockNewPinDialog
import app.login.forgetpw.ChangePasswordDialog
import app.tablet.settings.BackgroundDialog
import app.tablet.settings.LanguageDialog

class TabletMgrSettingActivity :
    BaseVMActivity<HomeViewModel, SettingsActivityBinding>() {

    override fun provideContentViewId() = R.layout.tablet_activity_mgr_setting
    override fun initVM() = HomeViewModel()
    override fun startObserve() {

    }

    private fun onTrafficWatchChanged(view: CompoundButton, isOpen: Boolean) {
        UserInfoUtils.setTrafficWatchState(isOpen)
    }

    /**
     * Saves the notice preference, then mirrors it as a Firebase Cloud Messaging topic
     * subscription so push delivery follows the switch.
     */
    private fun onNoticeChanged(view: CompoundButton, isOpen: Boolean) {
        UserInfoUtils.setNoticeOpen(isOpen)
        if (isOpen) {
            FirebaseMessaging.getInstance().subscribeToTopic("SONDHI_TALK")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("SONDHI_TALK")
        }
    }

    private fun onPipChanged(view: CompoundButton, isOpen: Boolean) {
        UserInfoUtils.setIfShowEnterPIP(isOpen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setActivity(this@TabletMgrSettingActivity)

        // Signed out means there is no stored user record, or the token is null or empty. In that
        // case sign-out, parental control, password change and the view bound as view are all
        // hidden.
        if(UserInfoUtils.userInfo().userInfo == null || UserInfoUtils.getToken().isNullOrEmpty()){
            dataBinding.signOutBtn.gone()
            dataBinding.parentalControl.gone()

            dataBinding.changePw.gone()
            dataBinding.view.gone()

            setupListeners()
        }else{
            dataBinding.signOutBtn.visible()
            dataBinding.parentalControl.visible()
            // Signed-in users always see sign-out and parental control. The password-change row
            // and view appear only when getThirdPart returns false.
            if(UserInfoUtils.getThirdPart())  {
                dataBinding.changePw.gone()
                dataBinding.view.gone()

                setupListeners()
            }else{
                dataBinding.changePw.visible()
                dataBinding.view.visible()

                setupListeners()
            }
        }
    }

    fun setupListeners() {
        dataBinding.parentalControl.clickDelay {
            // The parental lock needs a bound phone. With no phone number, a message dialog asking
            // the user to bind one is shown instead of the PIN dialog.
            if (UserInfoUtils.userInfo().userInfo.phone.isNullOrEmpty()) {
                val builder = MessageDialog.Builder(this)
                builder.setMessage(
                    getString(R.string.parent_lock_bind_mobile)
                )
                builder.create(R.layout.tablet_dialog_should_bind_phone).show()
            } else {
                ParentLockNewPinDialog(this).show()
            }

        }
        dataBinding.changePw.clickDelay {
            ChangePasswordDialog(this).show()
        }
        dataBinding.language.clickDelay {
            LanguageDialog(this).show()
        }
        dataBinding.background.clickDelay {
            BackgroundDialog(this).show()
        }

        // Toggling either switch writes straight to UserInfoUtils. The notice handler also changes
        // the Firebase topic subscription.
        dataBinding.switchAllowTraffic.setOnCheckedChangeListener(::onTrafficWatchChanged)
        dataBinding.switchAllowNotice.setOnCheckedChangeListener(::onNoticeChanged)

        // Picture-in-picture is only offered from Android O on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below O the stored PIP preference is forced to false, so the switch state read just
            // below starts unchecked.
            UserInfoUtils.setIfShowEnterPIP(false)
            dataBinding.allowAutoPipParent.visibility = View.GONE
        } else {
            dataBinding.allowAutoPipParent.visibility = View.VISIBLE
        }

        // The checked state is restored before the listener is attached, so restoring it does not
        // call onPipChanged and rewrite the same value.
        dataBinding.switchAllowAutoPip.isChecked = UserInfoUtils.getIfShowEnterPIP()
        dataBinding.switchAllowAutoPip.setOnCheckedChangeListener(::onPipChanged)

        // Sign-out asks for confirmation first. Only the OK button runs SignOutAction, which
        // clears data, finishes this activity and logs out.
        dataBinding.signOutBtn.clickDelay {
            PopTipsDialog.Builder(this)
                .setWarnIconShowing(true)
                .setMessage(getString(R.string.sign_out_message))
                .setOkClickListener(SignOutAction(activity = this)).create().show()
        }
    }
}
