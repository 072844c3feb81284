/*
 * Builds a five-tab pager of search fragments under a search box prefilled with the passed term,
 * and shows a loading dialog until a tab calls hideLoading. The box's text is where every tab
 * reads the term. Pressing search after editing it refreshes each tab that is currently added.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.TabletActivitySearchResultMgrBinding
import app.dialog.LoadingDialog
import app.home.search.DateFragmentPagerAdapter
import app.tablet.history.BaseSearchFragment
import app.tablet.history.SearchUserFragment
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.fragment.MgrSearchNewsFragment
import com.zalsaro.fragment.MgrSearchVideoLiveFragment
import com.zalsaro.fragment.MgrSearchVodFragment
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.SearchViewModel

/**
 * The "mgr" skin's search results, opened from TabletMgrSearchActivity with the term under "key_word":
 * one tab each for VOD, live, short videos, news and users. The tabs read the term through getKeyword
 * and end the loading shown while they search with hideLoading; a new term searches every tab again.
 */
class TabletMgrSearchResultActivity : BaseVMActivity<SearchViewModel, TabletActivitySearchResultMgrBinding>() {
    /**
     * Assigned later in onCreate than the editor listener is set. The listener reads it only on a
     * search action, which cannot come before onCreate returns.
     */
    private lateinit var tabs: List<BaseSearchFragment<*, *>>
    private var loading: LoadingDialog? = null

    override fun provideContentViewId() = R.layout.tablet_activity_search_result_mgr

    override fun initVM() = ViewModelProvider(this)[SearchViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.nav_back).setOnClickListener { finish() }
        val search = findViewById<EditText>(R.id.et_search)
        // orEmpty leaves the box empty when the extra is missing.
        search.setText(intent.getStringExtra("key_word").orEmpty())
        // Returning true only for the search action consumes it; other actions go on to default
        // handling.
        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) tabs.forEach { if (it.isAdded) it.refresh() }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Two tabs share MgrSearchVideoLiveFragment and differ only by the type string passed to
        // create. The titles below are listed in the same order, one per tab.
        tabs = listOf(MgrSearchVodFragment(), MgrSearchVideoLiveFragment.create("live"),
            MgrSearchVideoLiveFragment.create("tordaria"), MgrSearchNewsFragment(), SearchUserFragment())
        val titles = mutableListOf(getString(R.string.search_category_vod), getString(R.string.search_category_live),
            getString(R.string.search_category_videos), getString(R.string.search_category_news),
            getString(R.string.search_category_user))
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = DateFragmentPagerAdapter(supportFragmentManager, tabs, titles)
        findViewById<SuperTabLayoutView>(R.id.tab_layout).run {
            bindData(this@TabletMgrSearchResultActivity, true)
            setupWithViewPager(viewPager)
        }
        // Shown once here. Nothing in this class dismisses it except hideLoading and onDestroy.
        loading = LoadingDialog(this).apply { show() }
    }

    override fun startObserve() {
    }

    /**
     * Reads the box each time, so a tab refreshing after an edit gets the current text, not the
     * launch term.
     */
    fun getKeyword(): String = findViewById<EditText>(R.id.et_search).text.toString()

    fun hideLoading() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to the
        // finishing activity.
        loading?.dismiss()
        loading = null
        super.onDestroy()
    }
}
