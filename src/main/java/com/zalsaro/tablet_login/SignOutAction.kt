/*
 * Signs the user out when run as a no-argument function, such as a dialog's OK action. It clears
 * stored user data, finishes the settings activity, then logs out of the messaging SDK with a
 * callback that ignores both success and error.
 */
package com.zalsaro.tablet_login

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.zalsaro.common.util.UserInfoUtils

class SignOutAction(private val activity: TabletMgrSettingActivity) : () -> Unit {
    override fun invoke() {
        logoutAndFinish()
    }

    fun logoutAndFinish() {

        UserInfoUtils.clearAllData()
        activity.finish()
        V2TIMManager.getInstance().logout(LogoutCallback())

    }

    class LogoutCallback : V2TIMCallback {
        override fun onSuccess() {

        }

        override fun onError(code: Int, desc: String?) {

        }
    }
}
