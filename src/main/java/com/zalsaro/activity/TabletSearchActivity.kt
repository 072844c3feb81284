/*
 * Search landing screen that lists past searches in a vertical list and popular tags in a
 * two-column grid, both filled by observers of SearchViewModel LiveData after onCreate asks the
 * view model to load them. Choosing a history entry or tag opens TabletSearchResultActivity with
 * that text as "key_word" and finishes this screen; tapping the search box opens it without a
 * keyword. The delete icon shows a confirm dialog whose OK runs ClearHistoryAction, and the
 * clearResult observer then empties the list and hides its header and icon.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalsaro.adapter.search.HistoryAdapter
import com.zalsaro.adapter.search.PopularAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.viewModel.SearchViewModel

import app.databinding.HomeFragmentBinding2

class TabletSearchActivity : BaseVMActivity<SearchViewModel, HomeFragmentBinding2>() {
    private var popularAdapter: PopularAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    private val labels = mutableListOf<PopularTagData.Label>()

    override fun provideContentViewId(): Int = R.layout.tablet_activity_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        viewModel.loadHistory()
        viewModel.loadPopularTags()
    }

    private fun initViews() {
        findViewById<RecyclerView>(R.id.rv_popular).apply {
            layoutManager = GridLayoutManager(this@TabletSearchActivity, 2)
            popularAdapter = PopularAdapter()
            adapter = popularAdapter
        }
        popularAdapter?.setOnItemClickListener { adapter, view, position ->
            startActivity(labels[position].labelName)
        }

        findViewById<RecyclerView>(R.id.rv_history).apply {
            layoutManager = LinearLayoutManager(this@TabletSearchActivity, LinearLayoutManager.VERTICAL, false)
            historyAdapter = HistoryAdapter()
            adapter = historyAdapter
        }
        // Unlike popular clicks, the keyword comes straight from the history adapter's own data
        // list.
        historyAdapter?.setOnItemClickListener { adapter, view, position ->
            startActivity(historyAdapter!!.data[position].keyword)
        }
        findViewById<ImageView>(R.id.nav_back).setOnClickListener {
            finish()
        }
        findViewById<FrameLayout>(R.id.search_item).clickDelay(StartResultAction())
        findViewById<ImageView>(R.id.iv_delete).clickDelay(ShowDeleteDialogAction())
    }

    override fun initVM() = ViewModelProvider(this)[SearchViewModel::class.java]

    override fun startObserve() {
        viewModel.historyData.observe(this, ::showSearchHistory)
        viewModel.popularData.observe(this, ::showPopularTags)
        viewModel.clearResult.observe(this, ::clearHistory)
    }

    /**
     * Null data, or null or empty keywords, returns early and leaves the header, delete icon and
     * list as they were; otherwise both views are made visible and the list is replaced.
     */
    private fun showSearchHistory(data: SearchHistoryData?) {
        if (null == data) {
            return
        }

        if (data.keywords.isNullOrEmpty()) {
            return
        }

        findViewById<TextView>(R.id.tv_history).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.iv_delete).setVisibility(View.VISIBLE)
        historyAdapter?.setList(data.keywords)
    }

    private fun showPopularTags(data: PopularTagData) {
        val labels = data.labels
        // An empty tag list keeps the previous labels and grid contents.
        if (labels.isEmpty()) {
            return
        }
        findViewById<TextView>(R.id.tv_popular).setVisibility(View.VISIBLE)
        // Replaced in step with popularAdapter so click positions line up with entries here.
        this.labels.clear()
        this.labels.addAll(labels)
        popularAdapter?.setList(labels)
    }

    /**
     * The result value is not read: any emission empties the adapter's list in place, which needs
     * notifyDataSetChanged to redraw, and hides the history header and delete icon.
     */
    private fun clearHistory(result: ResultCodeData) {
        historyAdapter?.data?.clear()
        historyAdapter?.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_history).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.iv_delete).setVisibility(View.GONE)
    }

    /**
     * Opens [TabletSearchResultActivity] using keyword [keyword].
     */
    private fun startActivity(keyword: String?) {
        val bundle = Bundle()
        // The "key_word" extra is what TabletSearchResultActivity.initKeyword reads to fill its
        // search box and search.
        bundle.putString("key_word", keyword)
        val intent = Intent(this@TabletSearchActivity, TabletSearchResultActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // No transition animation, and finishing removes this screen so Back from the results does
        // not return to it.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Internal class for starting item result action.
     */
    private inner class StartResultAction : Function0<Unit> {
        override fun invoke() {
            // No "key_word" extra is set, so the results screen's initKeyword finds null and
            // starts no search.
            val intent =
                Intent(this@TabletSearchActivity, TabletSearchResultActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    /**
     * Internal class for showing delete dialog action.
     */
    private inner class ShowDeleteDialogAction : Function0<Unit> {
        override fun invoke() {
            showDeleteDialog()
        }

        /**
         * Shows confirm dialog to delete all history.
         */
        private fun showDeleteDialog() {
            val builder = PopTipsDialog.Builder(this@TabletSearchActivity)
            // Only the OK button's listener is set; it clears the history through the view model.
            builder.setMessage(getString(R.string.search_sure_to_delete))
                .setOkClickListener(ClearHistoryAction(this@TabletSearchActivity))
                .create().show()
        }

    }
}
