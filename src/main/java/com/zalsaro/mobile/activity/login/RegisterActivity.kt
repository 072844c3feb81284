/*
 * Builds the sign-up screen in the same shape as the forgotten-password one: a toolbar title and
 * two RegisterVerifyFragment pages in a ViewPager linked to a TabLayout.
 */
package com.zalsaro.mobile.activity.login

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.area.adapter.TitledPagerAdapter
import app.login.register.RegisterVerifyFragment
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
        // Page 0 pairs with the phone title and page 1 with the email title, matched only by list
        // position.
        pager.adapter = TitledPagerAdapter(
            supportFragmentManager,
            listOf(RegisterVerifyFragment.newInstance(0), RegisterVerifyFragment.newInstance(1)),
            listOf(getString(R.string.sign_up_phone), getString(R.string.sign_up_email))
        )
        // setupWithViewPager makes the tabs follow the pager and builds them from the adapter's
        // page titles.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)
    }
}
