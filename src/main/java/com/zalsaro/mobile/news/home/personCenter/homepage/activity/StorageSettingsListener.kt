/*
 * Used after a storage denial: starts the activity's app settings intent, then closes the dialog
 * that triggered it.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.activity

import app.dialog2.SignOutMessageDialog

class StorageSettingsListener(private val activity: EditInfoActivity, private val dialog: SignOutMessageDialog) : SignOutMessageDialog.SignOutListener {
    override fun onSignOut() {
        activity.startActivity(activity.buildAppSettingsIntent())
        dialog.dismiss()
    }
}
