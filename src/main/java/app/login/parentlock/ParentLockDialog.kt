/*
 * Gate that asks for the parent-control PIN before the user may continue. Submit compares the
 * PinView value with the PIN loaded from saved user info, saves the user info back, runs the pass
 * callback and dismisses. Forget PIN opens either a prompt to bind a phone or ForgotPinDialog. The
 * overridden dismiss finishes the host activity unless a correct submit has just cleared
 * shouldFinish.
 */
package app.login.parentlock

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api.ToastUtils
import app.tablet.login.ParentLockBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.PinView
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import skin.support.utils.SkinPreference

class ParentLockDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ParentLockBinding>(activity) {

    /**
     * Must be set through setPassCallback before a correct PIN is submitted, or reading it throws.
     */
    private lateinit var passCallback: () -> Unit

    fun getHostActivity(): FragmentActivity {
        return activity
    }

    /**
     * Replaced in bindViews when saved user info holds a PIN; otherwise entries are compared
     * against "0000".
     */
    private var savedPin = "0000"
    /**
     * Starts true, so any dismissal before a correct submit also finishes the activity.
     */
    private var shouldFinish = true

    /**
     * Unlike the other dialogs, the view model comes from a ViewModelProvider scoped to the
     * activity, so it is shared with that activity. The cast fails if the activity is not an
     * AppCompatActivity.
     */
    override fun initVM() =
        ViewModelProvider(getActivity(context) as AppCompatActivity).get(LoginViewModel::class.java)


    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    private fun onSubmitClick(view: View) {

        // Exact string equality is used. An empty entry gets its own toast, and any other mismatch
        // gets the error toast.
        if (savedPin == findViewById<PinView>(R.id.now_pin).value) {
            val userInfo = UserInfoUtils.userInfo()
            userInfo?.userInfo?.parentControlPin = findViewById<PinView>(R.id.now_pin).value
            if (userInfo != null) {
                UserInfoUtils.saveUserInfo(userInfo)
            }
            passCallback()
            // This is cleared before dismiss so that the overridden dismiss leaves the activity
            // running.
            shouldFinish = false
            dismiss()
        } else {
            shouldFinish = true
            if(findViewById<PinView>(R.id.now_pin).value.isEmpty()){
                ToastUtils.showToast(context.getString(R.string.parent_lock_pin_null), context)
            }else {
                ToastUtils.showToast(context.getString(R.string.parent_lock_dialog_pin_error), context)
            }
        }
    }

    private fun onForgetPinClick(view: View) {
        // Neither branch dismisses this dialog; the message dialog or ForgotPinDialog opens on the
        // host activity above it.
        val phone = UserInfoUtils.userInfo().userInfo.phone
        if (phone.isNullOrEmpty()) {
            val messageDialog = MessageDialog.Builder(getHostActivity())
                .setMessage(getHostActivity().getString(R.string.parent_lock_bind_mobile))
                .create(R.layout.tablet_dialog_should_bind_phone)
            messageDialog.show()
        } else {
            val forgotParentLockDialog = ForgotPinDialog(getHostActivity())
            forgotParentLockDialog.show()
        }
    }

    override fun startObserve() {
    }

    private fun bindViews() {
        val userInfo = UserInfoUtils.userInfo()
        userInfo?.userInfo?.parentControlPin?.let {
            savedPin = it
        }
        // The skins "news" and "mgr" use the mgr text colour; every other skin name uses
        // main_text_color.
        if(SkinPreference.getInstance().skinName =="news" || SkinPreference.getInstance().skinName =="mgr"){
            findViewById<PinView>(R.id.now_pin).setPinTextColor(context.resources.getColor(R.color.main_text_color_mgr))
        }else {
            findViewById<PinView>(R.id.now_pin).setPinTextColor(context.resources.getColor(R.color.main_text_color))
        }
        findViewById<TextView>(R.id.parent_lock_submit).setOnClickListener { onSubmitClick(it) }
        findViewById<TextView>(R.id.forget_pin_code).setOnClickListener { onForgetPinClick(it) }
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_parent_lock_check


    /**
     * The dialog is dismissed first, and only then is the host activity finished when shouldFinish
     * is still true.
     */
    override fun dismiss() {
        super.dismiss()
        if (shouldFinish) {
            activity.finish()
        }
    }

    fun setPassCallback(function: () -> Unit) {
        passCallback = function
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

}
