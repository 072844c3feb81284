/*
 * Shows the main settings dialog. It opens the About, Language, Background, parental lock and
 * change-password dialogs on top of itself, saves the traffic switch, and confirms sign-out.
 * Logout goes through HomeViewModel.logout(), and the dialog observes logoutResult and dismisses
 * itself on any result. startObserve creates and registers the observer, and onStart and onStop
 * add and remove that same instance. Both are guarded by isInitialized because the observer is
 * assigned only in startObserve. Under the "mgr" skin the parental lock and change-password items
 * are shown and About is hidden.
 */
package app.tablet.settings

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.login.forgetpw.ChangePasswordDialog
import app.login.parentlock.ParentLockNewPinDialog
import app.tablet.login.SettingsBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.LineTextView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.tablet_login.R
import skin.support.utils.SkinPreference

class SettingsDialog(
    private val activity: FragmentActivity
) : BaseVMDialog<HomeViewModel, SettingsBinding>(activity) {

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    /**
     * Assigned only in startObserve. The same instance is kept so removeObserver in onStop can
     * match it.
     */
    private lateinit var logoutObserver: Observer<ResultCodeData>

    override fun createViewLayoutId() = R.layout.tablet_dialog_settings

    override fun initVM() = ViewModelProvider(getActivity(context) as AppCompatActivity).get(HomeViewModel::class.java)

    override fun startObserve() {
        // Any result dismisses the dialog, whatever its code, because dismissOnResult ignores the
        // value.
        logoutObserver = Observer { dismissOnResult(it) }
        viewModel.logoutResult.observe(activity, logoutObserver)
    }

    override fun onStart() {
        super.onStart()
        if (::logoutObserver.isInitialized) {
            viewModel.logoutResult.observe(activity, logoutObserver)
        }
    }

    /**
     * The owner is the host activity, so without this removal a later logout result could still
     * dismiss this dialog after it stopped.
     */
    override fun onStop() {
        super.onStop()
        if (::logoutObserver.isInitialized) {
            viewModel.logoutResult.removeObserver(logoutObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClickListeners()
    }
    private fun initClickListeners() {
        //"mgr" 時顯示家長鎖與修改密碼，隱藏關於
        if (SkinPreference.getInstance().skinName.equals("mgr"))
        {
            //家長鎖設定項目顯示
            dataBinding.parentalControl.visible()

            //修改密碼設定項目顯示
            dataBinding.changePw.visible()

            dataBinding.aboutItem.gone()
        }

        // Traffic consumption switch
        val isTrafficAllowed = UserInfoUtils.getTrafficState()
        // The switch is set before its listener is attached further down, so this initial state is
        // not saved back.
        findViewById<Switch>(R.id.switch_allow_traffic).isChecked = isTrafficAllowed

        // About
        findViewById<LineTextView>(R.id.about).clickDelay {
            // The sub-dialog opens over this one; this dialog is not dismissed.
            AboutDialog(getFragmentActivity()).show()
        }

        // Parental Controls
        dataBinding.parentalControl.clickDelay {
            // Parental lock needs a bound phone. Missing user info or an empty phone shows a toast
            // instead of the PIN dialog.
            val phone = UserInfoUtils.userInfo()?.userInfo?.phone
            if (phone.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.parent_lock_bind_mobile, getFragmentActivity())
                return@clickDelay
            }
            ParentLockNewPinDialog(getFragmentActivity()).show()
        }

        dataBinding.changePw.clickDelay{
            ChangePasswordDialog(getFragmentActivity()).show()
        }

        // Language Selection
        findViewById<LineTextView>(R.id.language).clickDelay {
            LanguageDialog(getFragmentActivity()).show()
        }

        // Background Theme Selection
        findViewById<LineTextView>(R.id.background).clickDelay {
            BackgroundDialog(getFragmentActivity()).show()
        }

        // Traffic Consumption Switch Change
        findViewById<Switch>(R.id.switch_allow_traffic).setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onTrafficStateChanged(button, isChecked)
        }


        // Sign Out Button
        findViewById<TextView>(R.id.sign_out_btn).clickDelay {
            // viewModel.logout() runs only when the user confirms with OK; this handler adds no
            // cancel action.
            PopTipsDialog.Builder(context)
                .setMessage(context.getString(R.string.sign_out_message))
                .setOkClickListener {
                    viewModel.logout()
                }
                .create()
                .show()
        }
    }

    private fun onTrafficStateChanged(button: CompoundButton, isChecked: Boolean) {
        UserInfoUtils.saveTrafficState(isChecked)
    }

    private fun dismissOnResult(result: ResultCodeData) {
        dismiss()
    }

    /**
     * Returns the host activity that every sub-dialog above is built on, rather than this dialog's
     * context.
     */
    fun getFragmentActivity() : FragmentActivity{
        return this.activity
    }
}
