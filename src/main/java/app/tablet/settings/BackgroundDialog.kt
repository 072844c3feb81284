/*
 * Lets the user pick a dark or light background theme from a radio group. The stored theme is
 * pre-checked, and each change saves the choice and applies the skin right away. Dark restores the
 * skin library's default theme, while light loads the skin named "light" with a listener that only
 * logs. The change listener is attached after the pre-check, so opening the dialog does not save
 * anything or reload the skin.
 */
package app.tablet.settings

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.tablet.login.TabletDialogBackgroundBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import skin.support.SkinCompatManager

class BackgroundDialog(
    activity: FragmentActivity
) : BaseVMDialog<LoginViewModel, TabletDialogBackgroundBinding>(activity) {

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_background

    override fun initVM() = ViewModelProvider(getActivity(context) as AppCompatActivity).get(LoginViewModel::class.java)

    override fun startObserve() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initThemeSelection()
    }

    private fun initThemeSelection() {
        // Check current user theme
        val currBgTheme = UserInfoUtils.getBgTheme()
        // Any other stored value, including null, leaves both buttons unchecked.
        if (currBgTheme == "dark") {
            findViewById<RadioGroup>(R.id.radio_group).check(R.id.dark)
        } else if (currBgTheme == "light") {
            findViewById<RadioGroup>(R.id.radio_group).check(R.id.light)
        }
        // This is registered only after check() above. Registering it first would make the
        // pre-check save the theme and reload the skin each time the dialog opens.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            onBgThemeChanged(group, checkedId)
        }
    }

    /**
     * A checkedId that matches neither button, such as -1 when the group is cleared, changes
     * nothing.
     */
    private fun onBgThemeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.dark) {
            // The choice is saved before the skin is applied. If loading "light" fails, the saved
            // value stays "light", because onFailed only logs.
            UserInfoUtils.saveBgTheme("dark")
            SkinCompatManager.getInstance().restoreDefaultTheme()
        } else if (checkedId == R.id.light) {
            UserInfoUtils.saveBgTheme("light")
            SkinCompatManager.getInstance().loadSkin("light", object : SkinCompatManager.SkinLoaderListener {
                override fun onStart() {
                    LogUtil.e(TAG, "loadSkin onStart()")
                }

                override fun onSuccess() {
                    LogUtil.e(TAG, "loadSkin onSuccess()")
                }

                override fun onFailed(error: String) {
                    LogUtil.e(TAG, "loadSkin onFailed() + $error")
                }
            }, 1)
        }
    }
}
