/*
 * Shows the app version and two text links. The link addresses arrive from ConfigViewModel after
 * onCreate asks for them, and each tap opens the matching address in WebActivity under a localized
 * title.
 */
package com.zalsaro.mobile.activity.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.tablet_login.WebActivity

/** About the app: its version, and the terms of service and privacy policy the server links to. */
class AboutActivity : BaseActivity() {
    /**
     * Null until the LiveData delivers a value; until then taps on either link do nothing, because
     * openLink returns on a null or empty address.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null

    override fun provideContentViewId() = R.layout.activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.about_title)
        // The text is the localized label, a space, then the version name.
        findViewById<TextView>(R.id.version).text =
            getString(R.string.setting_about_version) + " " + DeviceTypeUtils.getAppVersionName(this)
        findViewById<TextView>(R.id.terms_of_service).setOnClickListener {
            openLink(R.string.setting_about_terms_service, linkInfo?.termsOfService)
        }
        findViewById<TextView>(R.id.privacy).setOnClickListener {
            openLink(R.string.setting_about_privacy, linkInfo?.privacyRules)
        }
        val configViewModel = ConfigViewModel()
        // The activity is the lifecycle owner here, so updates stop once the activity is
        // destroyed.
        configViewModel.getLinkInfo().observe(this) { linkInfo = it }
        configViewModel.requestLinkInfo()
    }

    private fun openLink(title: Int, link: String?) {
        if (link.isNullOrEmpty()) return
        startActivity(
            Intent(this, WebActivity::class.java)
                .putExtra("title", getString(title))
                .putExtra("isUrl", true)
                .putExtra("link", link)
        )
    }
}
