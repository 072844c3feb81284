/*
 * Shows the account dialog, whose buttons open the edit-info, parent-lock PIN and change-password
 * dialogs, each built on the same hosting activity. Clicks are wired in onCreate after
 * super.onCreate, and the parent-lock and change-password entries depend on the user info read
 * from UserInfoUtils at that moment.
 */
package app.account.dialog

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

import app.account.dialog.email.EditInfoDialog
import app.api.ToastUtils
import app.login.forgetpw.ChangePasswordDialog
import app.login.parentlock.ParentLockNewPinDialog
import app.tablet.login.BindingIds

/**
 * account dialog
 */
class AccountDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, BindingIds>(activity) {

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_account

    override fun startObserve() = Unit

    /**
     * Fetches the LoginViewModel scoped to the hosting activity, so it is shared with other users
     * of that activity's provider; the cast fails if the context's activity is not an
     * AppCompatActivity.
     */
    override fun initVM(): LoginViewModel {
        val activity = getActivity(context) as AppCompatActivity
        val viewModelProvider = ViewModelProvider(activity)
        return viewModelProvider[LoginViewModel::class.java]
    }

    /**
     * bind clicks
     */
    private fun bindClicks() {
        val tvEdit = findViewById<View>(R.id.edit)
        tvEdit.clickDelay {
            // edit info dialog
            EditInfoDialog(activity).show()
        }
        val tvParentLock: View = findViewById(R.id.parent_lock)
        tvParentLock.clickDelay {
            val userInfo = UserInfoUtils.userInfo()
            // Missing user info and a null or empty phone all lead to the toast, so the PIN dialog
            // opens only when a phone number is stored.
            if (userInfo?.userInfo?.phone.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.parent_lock_bind_mobile,context)
            } else {
                // new pin dialog
                ParentLockNewPinDialog(activity).show()
            }
        }
        val tvChangePw: View = findViewById(R.id.change_pw)
        tvChangePw.clickDelay {
            // open change passwordDialog
            ChangePasswordDialog(activity).show()
        }

        // hide change password for third-party login
        findViewById<View>(R.id.change_pw).visibility =
            if (UserInfoUtils.getThirdPart()) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClicks()
    }

}
