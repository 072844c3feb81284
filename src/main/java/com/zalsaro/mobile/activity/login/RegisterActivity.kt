package com.zalsaro.mobile.activity.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.area.adapter.TitledPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.mobile.R

/** Sign-up: a phone tab and an email tab, each a RegisterVerifyFragment (type 1 is email). */
class RegisterActivity : BaseActivity() {

    override fun provideContentViewId(): Int = R.layout.activity_account_tabs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.sign_up_title))
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = TitledPagerAdapter(
            supportFragmentManager,
            listOf(page(0), page(1)),
            listOf(getString(R.string.sign_up_phone), getString(R.string.sign_up_email))
        )
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)
    }

    /**
     * The RegisterVerifyFragment of [type] (read back under "bundle", as its newInstance puts it).
     * Named rather than referenced: the fragment goes on to the home screen, and the home screen
     * opens sign-in, so a reference would tie the sign-in screens to the whole home screen.
     */
    private fun page(type: Int): Fragment = supportFragmentManager.fragmentFactory
        .instantiate(classLoader, "app.login.register.RegisterVerifyFragment")
        .apply { arguments = bundleOf("bundle" to type) }
}
