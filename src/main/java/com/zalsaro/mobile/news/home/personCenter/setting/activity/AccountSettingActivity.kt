/*
 * Shows the signed-in user's email and phone, and routes three rows to the phone, email and
 * password editing screens. Each row's click handler first checks that a stored token is
 * non-empty, so taps do nothing when no one is signed in. The view model is created, but nothing
 * is observed.
 */
package com.zalsaro.mobile.news.home.personCenter.setting.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.TextFieldsBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.me.account.ChangePassWordActivity
import com.zalsaro.mobile.activity.me.account.EditEmailActivity
import com.zalsaro.mobile.activity.me.account.EditPhoneActivity
import com.zalsaro.network.viewModel.EditInfoViewModel

class AccountSettingActivity : BaseVMActivity<EditInfoViewModel, TextFieldsBinding>()  {
    override fun initVM(): EditInfoViewModel  {
        return ViewModelProvider(this).get(EditInfoViewModel::class.java)
    }

    override fun provideContentViewId(): Int  {
        return R.layout.news_person_center_activity_account_setting
    }

    override fun startObserve()  {
    }

    private fun onPhoneClick(view: View)  {
        // A blank token means there is no session, and the tap is ignored without any feedback.
        if(UserInfoUtils.getToken().isNotEmpty()) {
            startActivity(Intent(this, EditPhoneActivity::class.java))
        }
    }

    private fun onEmailClick(view: View)  {
        if(UserInfoUtils.getToken().isNotEmpty()) {
            startActivity(Intent(this, EditEmailActivity::class.java))
        }
    }

    private fun onChangePasswordClick(view: View)  {
        if(UserInfoUtils.getToken().isNotEmpty()) {
            startActivity(Intent(this, ChangePassWordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)

        setToolbar(getString(R.string.account_title))

        val userInfo = UserInfoUtils.userInfo()
        // The safe calls let a missing user record pass null into both text fields instead of
        // throwing.
        val info = userInfo?.userInfo

        // The rows are bound as follows: secondText opens the phone editor, firstText the email
        // editor and thirdText the password editor.
        dataBinding.secondText.setOnClickListener { onPhoneClick(it) }
        dataBinding.firstText.setOnClickListener { onEmailClick(it) }
        dataBinding.thirdText.setOnClickListener { onChangePasswordClick(it) }

        dataBinding.fourthText.setText(info?.email)
        dataBinding.fifthText.setText(info?.phone)
    }
}
