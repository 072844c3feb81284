/*
 * Shows the stored language as a checked radio button. When the user picks the other one, the
 * screen saves it, applies it and relaunches the app from SplashActivity.
 */
package com.zalsaro.mobile.activity.setting

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.AppLanguageUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.splash.SplashActivity

/** Picks the app language (English or Thai); a change restarts the app from the splash screen. */
class LanguageActivity : BaseActivity() {

    override fun provideContentViewId(): Int = R.layout.activity_language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.language_title))
        val group = findViewById<RadioGroup>(R.id.radio_group)
        // Any stored value other than "th_TH" shows English as checked.
        group.check(if (UserInfoUtils.getUserLanguage() == "th_TH") R.id.language_th else R.id.language_en)
        group.setOnCheckedChangeListener { _, checkedId ->
            val language = if (checkedId == R.id.language_th) "th_TH" else "en_US"
            // Picking the language already in use does nothing, so no restart happens.
            if (language == UserInfoUtils.getUserLanguage()) return@setOnCheckedChangeListener
            UserInfoUtils.saveUserLanguage(language)
            AppLanguageUtils.changeAppLanguage(this, language)
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so no screen
            // built in the old language stays on the back stack.
            startActivity(Intent(this, SplashActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }
}
