/*
 * Switches between the dark and the light skin with two radio buttons. The stored theme name picks
 * the initially checked button, and each change saves the new name and switches the skin at once.
 */
package com.zalsaro.mobile.activity.setting

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import skin.support.SkinCompatManager

/** The background, dark (the default skin) or light (the "light" skin); the choice is saved. */
class BackgroundColorActivity : BaseActivity() {
    override fun provideContentViewId() = R.layout.activity_setting_choice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.background_title)
        findViewById<RadioButton>(R.id.first).setText(R.string.background_dark)
        findViewById<RadioButton>(R.id.second).setText(R.string.background_light)
        findViewById<RadioGroup>(R.id.radio_group).apply {
            // A stored name other than "dark" or "light" leaves both buttons unchecked.
            when (UserInfoUtils.getBgTheme()) {
                "dark" -> check(R.id.first)
                "light" -> check(R.id.second)
            }
            // The listener is attached after the initial check, so showing the saved choice does
            // not save it again or reload a skin.
            setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.first) {
                    UserInfoUtils.saveBgTheme("dark")
                    SkinCompatManager.getInstance().restoreDefaultTheme()
                } else {
                    UserInfoUtils.saveBgTheme("light")
                    SkinCompatManager.getInstance().loadSkin("light", 1)
                }
            }
        }
    }
}
