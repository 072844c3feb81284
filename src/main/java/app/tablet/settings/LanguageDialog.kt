/*
 * Lets the user choose English, Chinese or Thai. The stored language is pre-checked, and picking a
 * language saves it, switches the app locale and restarts the app from the splash route. The
 * languageChanged flag links changeLanguage to applyLanguageChange: only a recognized button sets
 * it, so only then does navigation happen. The restart dismisses this dialog, finishes the host
 * activity and opens "/tablet/splash" in a cleared task.
 */
package app.tablet.settings

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.tablet.login.TabletDialogLanguageBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.AppLanguageUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class LanguageDialog(
    private val activity: FragmentActivity
) : BaseVMDialog<LoginViewModel, TabletDialogLanguageBinding>(activity) {
    
    /**
     * Set by changeLanguage and cleared by applyLanguageChange once it has navigated, so each pick
     * triggers at most one restart.
     */
    private var languageChanged = false

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_language

    override fun initVM() = ViewModelProvider(getActivity(context) as AppCompatActivity).get(LoginViewModel::class.java)

    override fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLanguageSelection()
    }

    private fun initLanguageSelection() {
        // Check current user language
        when (UserInfoUtils.getUserLanguage()) {
            "en_US" -> findViewById<RadioGroup>(R.id.radio_group).check(R.id.language_en)
            "zh_CN" -> findViewById<RadioGroup>(R.id.radio_group).check(R.id.language_ch)
            "th_TH" -> findViewById<RadioGroup>(R.id.radio_group).check(R.id.language_th)
        }
        // Attached after the pre-check on purpose. Otherwise check() would fire this listener and
        // restart the app as soon as the dialog opened.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            onLanguageChecked(group, checkedId)
        }
    }

    /**
     * For example, tapping Thai calls changeLanguage("th_TH"), which sets the flag, and
     * applyLanguageChange then navigates. An id that matches no button leaves the flag false, so
     * nothing happens.
     */
    private fun onLanguageChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.language_en) {
            changeLanguage("en_US")
        } else if (checkedId == R.id.language_ch) {
            changeLanguage("zh_CN")
        } else if (checkedId == R.id.language_th) {
            changeLanguage("th_TH")
        }
        applyLanguageChange()
    }

    /**
     * The language is persisted first, so the restarted app reads the new value. The locale is
     * then switched on this dialog's context.
     */
    private fun changeLanguage(language: String) {
        UserInfoUtils.saveUserLanguage(language)
        AppLanguageUtils.changeAppLanguage(context, language)
        languageChanged = true
    }

    private fun applyLanguageChange() {
        if (languageChanged) {
            navigateToSplash()
            languageChanged = false
        }
    }

    /**
     * The dialog is dismissed before its activity finishes. NEW_TASK with CLEAR_TASK removes the
     * existing task, so the splash screen becomes the new root.
     */
    private fun navigateToSplash() {
        dismiss()
        activity.finish()
        ARouter.getInstance().build("/tablet/splash")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
}
