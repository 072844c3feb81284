/*
 * Search landing screen for tablets that shows the search history, a few shuffled popular tags
 * and, for two skin names, a hot-search list; each entry leads to the search result or a detail
 * screen. The init methods give each adapter an empty list that it holds on to. The observers in
 * startObserve later clear and refill those same lists in place and notify the adapters. Popular
 * tags load once at creation and again on each refresh tap, and a rotating icon spins until they
 * arrive. History is reloaded on every resume.
 */
package com.zalsaro.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsaro.mobile.mobile.search.adapter.SearchHotAdapter as TabletSearchHotAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.ItemPaddingDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchHostData
import com.zalsaro.network.viewModel.SearchViewModel
import app.databinding.SearchActivityBinding
import app.home.search.PopularTagAdapter
import app.home.search.SearchHistoryTagAdapter
import skin.support.utils.SkinPreference
import java.util.ArrayList
import java.util.Collections

class TabletMgrSearchActivity :
    BaseVMActivity<SearchViewModel, SearchActivityBinding>() {

    /**
     * History keywords backing the history flow adapter; refilled in place by the history observer
     * and emptied by the clear observers.
     */
    private lateinit var historyDataList: ArrayList<SearchHistoryData.Keyword>
    private lateinit var historyTagAdapter: SearchHistoryTagAdapter

    /**
     * Holds at most four popular labels at a time, picked at random from each loaded batch.
     */
    private lateinit var popularDataList: ArrayList<PopularTagData.Label>
    private lateinit var popularTagAdapter: PopularTagAdapter

    private lateinit var hotSearchDataList: ArrayList<SearchHostData.Content>
    private lateinit var searchHotAdapter: TabletSearchHotAdapter

    /**
     * Spins the refresh icon while popular tags reload; created in onCreate, so refresh taps and
     * the popular-tag observer rely on it already existing.
     */
    private lateinit var animator: ObjectAnimator

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_search_mgr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init calls must run before any load request, because the observers write into the
        // lists and adapters these calls create.
        initListeners()
        initHistoryTags()
        initHotSearch()
        initPopularTags()
        // One full turn takes 1200 ms and repeats 999 more times, so it acts as an open-ended
        // spinner until the popular-tag observer calls end().
        animator = ObjectAnimator.ofFloat(dataBinding.relatedRefreshIcon, "rotation", 0f, 360f)
        animator.duration = 1200
        animator.repeatCount = 999
        animator.interpolator = AccelerateDecelerateInterpolator()
        viewModel.loadPopularTags()
        // Hot search is requested only for the "news" and "mgr" skins; with any other skin the
        // list is never loaded and its group is never made visible.
        if (SkinPreference.getInstance().skinName=="news"||
            SkinPreference.getInstance().skinName=="mgr") {
            viewModel.loadHotSearch(type = "article")
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading history here, not in onCreate, refreshes it each time the user comes back from a
        // search result that may have added a keyword.
        viewModel.loadHistory()
    }

    private fun initHotSearch() {
        hotSearchDataList = ArrayList()
        searchHotAdapter = TabletSearchHotAdapter(R.layout.tablet_item_news_search_hot, hotSearchDataList)
        val layoutManager = LinearLayoutManager(this)
        dataBinding.hotSearchRecyclerView.addItemDecoration(
            ItemPaddingDecoration(
                this,
                30,
            )
        )
        dataBinding.hotSearchRecyclerView.layoutManager = layoutManager
        dataBinding.hotSearchRecyclerView.adapter = searchHotAdapter
        // Items whose type is "vod" open the video details screen with sort "0"; every other type
        // is treated as an article and opens news details with the asset id as "article_id".
        searchHotAdapter.setOnItemClickListener { _, _, position ->
            if (searchHotAdapter.data[position].type == "vod") {
                TabletVodDetailsActivity.start(
                    this,
                    searchHotAdapter.data[position].assetId,
                    "0"
                )
                overridePendingTransition(0, 0)
            } else {
                val bundle = Bundle()
                bundle.putString("article_id", hotSearchDataList[position].assetId)
                val intent = Intent(this, TabletNewsDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    private fun initPopularTags() {
        popularDataList = ArrayList()
        popularTagAdapter = PopularTagAdapter(popularDataList, dataBinding.relatedFlow, this)
        dataBinding.relatedFlow.adapter = popularTagAdapter
        // Tapping a tag searches for its label and finishes this screen. The true return tells the
        // flow layout that the click was handled.
        dataBinding.relatedFlow.setOnTagClickListener { _, position, _ ->
            val bundle = Bundle()
            bundle.putString("key_word", popularDataList[position].labelName)
            val intent = Intent(this, TabletMgrSearchResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
            true
        }
    }

    private fun initHistoryTags() {
        historyDataList = ArrayList()
        historyTagAdapter = SearchHistoryTagAdapter(historyDataList, dataBinding.historyFlow, this)
        dataBinding.historyFlow.adapter = historyTagAdapter
        // Same flow as the popular tags, but it searches the stored history keyword.
        dataBinding.historyFlow.setOnTagClickListener { _, position, _ ->
            val bundle = Bundle()
            bundle.putString("key_word", historyDataList[position].keyword)
            val intent = Intent(this, TabletMgrSearchResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
            true
        }
    }

    override fun initVM(): SearchViewModel {
        return SearchViewModel()
    }

    override fun startObserve() {
        // A null or empty keyword list leaves the current history and group visibility as they
        // are; only a non-empty list replaces the contents.
        viewModel.historyData.observe(this) { data ->

            if (!data.keywords.isNullOrEmpty()) {
                dataBinding.historyGroup.visibility = View.VISIBLE
                historyDataList.clear()
                historyDataList.addAll(data.keywords)
                historyTagAdapter.notifyDataChanged()
            }
        }

        // Runs once clearHistory has finished. It empties the list and hides the history group.
        viewModel.clearResult
            .observe(this) {
                historyDataList.clear()
                dataBinding.historyGroup.visibility = View.GONE
                historyTagAdapter.notifyDataChanged()
            }

        // Empty results are ignored entirely, which also leaves the refresh spinner running.
        viewModel.popularData.observe(this) {
            if (!it.labels.isNullOrEmpty()) {
                dataBinding.relatedGroup.visible()
                popularDataList.clear()
                animator.end()
                // The shuffle reorders the received labels in place. For example, with 7 labels
                // four random ones are shown, and with 3 labels all three are shown.
                Collections.shuffle(it.labels)
                val list = it.labels
                // show at most four random tags
                if (!list.isNullOrEmpty() && it.labels.size > 4) {
                    popularDataList.addAll(it.labels.subList(0, 4))
                } else {
                    popularDataList.addAll(it.labels)
                }
                popularTagAdapter.notifyDataChanged()
            }
        }

        viewModel.hotList
            .observe(this) { hotSearchDataList ->

                if (!hotSearchDataList.isNullOrEmpty()) {
                    dataBinding.hotSearchGroup.visible()
                    // setList hands the observed list to the adapter, and the group becomes
                    // visible only when that list is non-empty.
                    searchHotAdapter.setList(hotSearchDataList)
                    searchHotAdapter.notifyDataSetChanged()
                }
            }

        viewModel.clearResult
            .observe(this) {
                historyDataList.clear()
                dataBinding.historyGroup.visibility = View.GONE
                historyTagAdapter.notifyDataChanged()
            }
    }

    private fun initListeners() {
        dataBinding.searchEdit.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!dataBinding.searchEdit?.text?.trim().isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("key_word", dataBinding.searchEdit?.text.toString())
                    val intent = Intent(this, TabletMgrSearchResultActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    dataBinding.searchEdit.setText("")
                    overridePendingTransition(0, 0)
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // default Enter handling.
            return@setOnKeyListener false
        }
        dataBinding.clearText.clickDelay {
            dataBinding.searchEdit.setText("")
        }

        dataBinding.cancel.clickDelay{
            finish()
        }

        // History is cleared only after the user confirms in the warning dialog; the clearResult
        // observers then update the UI.
        dataBinding.deleteHistory.clickDelay{
            PopTipsDialog.Builder(this).setWarnIconShowing(true)
                .setMessage(getString(com.zalsaro.tablet_login.R.string.search_sure_to_delete))
                .setOkClickListener {
                    viewModel.clearHistory()
                }.create().show()
        }
        // Starts the spinner before the request so it is already visible while the new tags load.
        dataBinding.relatedRefresh.clickDelay{
            animator.start()
            viewModel.loadPopularTags()
        }
    }

}
