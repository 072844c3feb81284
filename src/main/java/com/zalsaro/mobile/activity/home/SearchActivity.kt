/*
 * Drives the search screen: a hot-search list, a randomly trimmed set of popular tags and a
 * history of past keywords, each section revealed once its data arrives. onCreate builds the three
 * lists and adapters, wires the buttons and asks SearchViewModel for each data set; observers set
 * up in startObserve fill the lists. Pressing Enter on typed text, or tapping a popular or history
 * tag, opens SearchResultActivity with the keyword under "key_work". A hot-search item opens a
 * video or an article instead. Clearing history goes through a confirm dialog and only takes
 * effect when the view model reports a result.
 */
package com.zalsaro.mobile.activity.home

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.ItemPaddingDecoration
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.mobile.search.adapter.SearchHotAdapter
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchHostData
import com.zalsaro.network.viewModel.SearchViewModel
import app.ui.binding4.NewsActivitySearchBinding
import app.core.ui.ext.view.keyboard.hideSoftInputForActivity
import app.core.ui.ext.view.keyboard.showSoftInput
import app.dialog.ConfirmDialog
import app.dialog.DialogManager
import app.home.search.PopularTagAdapter
import app.home.search.SearchHistoryTagAdapter
import skin.support.utils.SkinPreference
import java.util.Collections

class SearchActivity : BaseVMActivity<SearchViewModel, NewsActivitySearchBinding>() {
    /**
     * Each list here is created in its init method and passed to its adapter, so the update
     * methods change these instances in place before notifying.
     */
    lateinit var hotSearchDataList: MutableList<SearchHostData.Content>

    lateinit var searchHotAdapter: SearchHotAdapter
    lateinit var popularDataList: MutableList<PopularTagData.Label>
    lateinit var popularTagAdapter: PopularTagAdapter
    lateinit var historyDataList: MutableList<SearchHistoryData.Keyword>
    lateinit var historyTagAdapter: SearchHistoryTagAdapter
    /**
     * Spins the refresh icon while popular tags reload; updatePopularTags ends it whether or not
     * labels came back.
     */
    lateinit var animator: ObjectAnimator

    private fun clearSearchText(v: View) {
        dataBinding.searchContent.setText("")
    }

    /**
     * Returns false so the touch is not consumed and the text field still handles focus and cursor
     * placement.
     */
    private fun showKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
        dataBinding.searchContent.showSoftInput(this@SearchActivity)
        return false
    }

    /**
     * Reloads without the "vod" argument used at start-up.
     */
    private fun startRefreshAnimation(v: View) {
        animator.start()
        viewModel.loadPopularTags()
    }

    private fun closeSearch(v: View) {
        dataBinding.searchContent.hideSoftInputForActivity(this@SearchActivity)
        finish()
    }

    /**
     * Acts only on the ACTION_UP of Enter, so one key press launches one search. Whitespace-only
     * text is ignored, but the text sent under "key_work" is not trimmed: " news " is sent as is.
     * The field is emptied after launch and the transition animation is turned off. Returning
     * false lets the key event continue.
     */
    private fun submitSearchOnEnter(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!dataBinding.searchContent.text?.trim().isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("key_work", dataBinding.searchContent.text.toString())
                dataBinding.searchContent.hideSoftInputForActivity(this@SearchActivity)
                val intent = Intent(this@SearchActivity, SearchResultActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                dataBinding.searchContent.setText("")
                overridePendingTransition(0, 0)
            }
        }
        return false
    }

    /**
     * Hides the keyboard first so it does not sit over the dialog.
     */
    private fun confirmClearHistory(v: View) {
        dataBinding.searchContent.hideSoftInputForActivity(this@SearchActivity)
        DialogManager.getInstance(this@SearchActivity).showDialogWithListener(
            getString(R.string.search_sure_to_delete),
            "", getString(R.string.dialog_ok), getString(R.string.bt_cancel),
            object : ConfirmDialog.ConfirmListener {
                override fun onOk(dialog: ConfirmDialog?) {
                    // The history list and section are reset only when clearResult emits, not
                    // here.
                    viewModel.clearHistory()
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }

                override fun onCancel(dialog: ConfirmDialog?) {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
            })
    }

    override fun provideContentViewId() = R.layout.news_activity_search

    override fun initVM() = SearchViewModel()

    /**
     * Each view model stream feeds exactly one update method, and all of them observe with the
     * activity as lifecycle owner.
     */
    override fun startObserve() {
        viewModel.apply {
            hotList.observe(this@SearchActivity) {
                updateHotSearch(
                    it
                )
            }
            popularData.observe(this@SearchActivity) { updatePopularTags(it) }
            historyData.observe(this@SearchActivity) { updateHistoryTags(it) }
            clearResult.observe(this@SearchActivity) { onHistoryCleared(it) }
        }
    }

    /**
     * A null or empty list returns early, leaving the section's visibility and the adapter's rows
     * unchanged.
     */
    private fun updateHotSearch(hotSearchList: List<SearchHostData.Content>?) {
        if (hotSearchList.isNullOrEmpty()) {
            return
        }
        dataBinding.hotSearchLayout.visibility = View.VISIBLE
        searchHotAdapter.setList(hotSearchList)
        searchHotAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces rather than appends: popularDataList is cleared before the new labels go in. An
     * empty result ends the animation but keeps the old tags on screen.
     */
    private fun updatePopularTags(data: PopularTagData) {
        if (data.labels.isNullOrEmpty()) {
            animator.end()
            return
        }
        dataBinding.popularLayout.visibility = View.VISIBLE
        popularDataList.clear()
        animator.end()
        // more than four labels: show four of them, picked at random
        if (!data.labels.isNullOrEmpty() && data.labels.size > 4) {
            // Shuffling reorders data.labels itself. With seven labels, the first four after
            // shuffling are shown and three are dropped.
            Collections.shuffle(data.labels)
            popularDataList.addAll(data.labels.subList(0, 4))
        } else {
            popularDataList.addAll(data.labels)
        }
        popularTagAdapter.notifyDataChanged()
    }

    /**
     * Appends to historyDataList without clearing it, so only onHistoryCleared removes earlier
     * keywords; an empty result changes nothing.
     */
    private fun updateHistoryTags(data: SearchHistoryData) {
        if (data.keywords.isNullOrEmpty()) return
        dataBinding.historyLayout.visibility = View.VISIBLE
        historyDataList.addAll(data.keywords)
        historyTagAdapter.notifyDataChanged()
    }

    /**
     * The result value is not inspected: any emission empties the list and hides the history
     * section.
     */
    private fun onHistoryCleared(result: ResultCodeData) {
        historyDataList.clear()
        dataBinding.historyLayout.visibility = View.GONE
        historyTagAdapter.notifyDataChanged()
    }

    /**
     * The three init calls must come before the loads below, because the update methods write to
     * the lists and adapters they create. The animator is likewise assigned before
     * loadPopularTags, whose observer calls animator.end().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initHistoryTags()
        initHotSearchList()
        initPopularTags()

        // One turn takes 1200 ms. A repeatCount of 999 gives 1000 plays, about 20 minutes, unless
        // ended earlier.
        animator = ObjectAnimator.ofFloat(dataBinding.recommendRefresh, "rotation", 0f, 360f)
        animator.apply {
            duration = 1200
            repeatCount = 999
            interpolator = AccelerateDecelerateInterpolator()
        }

        dataBinding.apply {
            searchContent.setOnTouchListener { view: View, event: MotionEvent ->
                showKeyboardOnTouch(view, event)
            }
            refreshButton.setOnClickListener { startRefreshAnimation(it) }
            closeButton.setOnClickListener { closeSearch(it) }
            searchContent.setOnKeyListener { view: View, keyCode: Int, keyEvent: KeyEvent ->
                submitSearchOnEnter(view, keyCode, keyEvent)
            }
            clearHistoryButton.setOnClickListener { confirmClearHistory(it) }
        }

        viewModel.apply {
            loadHotSearch()
            // Recommendations are requested only when the current skin name is "news" or "mgr".
            if (SkinPreference.getInstance().skinName == "news" || SkinPreference.getInstance().skinName == "mgr") {
                loadRecommend(pageSize = 10, type = "article")
            }
            loadHistory()
            loadPopularTags("vod")
        }

        dataBinding.clearButton.setOnClickListener { clearSearchText(it) }
    }

    /**
     * Hides the keyboard before the activity leaves the foreground.
     */
    override fun onPause() {
        dataBinding.searchContent.hideSoftInputForActivity(this@SearchActivity)
        super.onPause()
    }

    fun initHotSearchList() {
        hotSearchDataList = ArrayList()
        searchHotAdapter = SearchHotAdapter(R.layout.item_news_search_hot, hotSearchDataList)
        val layoutManager = LinearLayoutManager(this)
        dataBinding.hotSearchList.addItemDecoration(
            ItemPaddingDecoration(
                this@SearchActivity,
                30
            )
        )
        dataBinding.hotSearchList.layoutManager = layoutManager
        dataBinding.hotSearchList.adapter = searchHotAdapter
        // A "vod" item opens VodActivity2 with its assetId and 0. Any other type opens
        // ArticleDetailActivity with the assetId under "article_id". Either way, the keyboard is
        // hidden first.
        searchHotAdapter.setOnItemClickListener { _, _, i ->
            dataBinding.searchContent.hideSoftInputForActivity(this@SearchActivity)
            if (searchHotAdapter.data[i].type == "vod") {
                VodActivity2.start(
                    this@SearchActivity,
                    searchHotAdapter.data[i].assetId,
                    0
                )
            } else {
                val bundle = Bundle()
                bundle.putString("article_id", hotSearchDataList[i].assetId)
                val intent = Intent(this, ArticleDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            overridePendingTransition(0, 0)
        }
    }

    fun initPopularTags() {
        popularDataList = ArrayList()
        popularTagAdapter =
            PopularTagAdapter(popularDataList, dataBinding.popularFlow, this@SearchActivity)
        dataBinding.popularFlow.adapter = popularTagAdapter
        // Opens SearchResultActivity with the tapped label's name as "key_work"; returning true
        // marks the click as handled.
        dataBinding.popularFlow.setOnTagClickListener { _, i, _ ->
            SearchResultActivity()
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("key_work", popularDataList[i].labelName)
            startActivity(intent)
            overridePendingTransition(0, 0)
            true
        }
    }

    fun initHistoryTags() {
        historyDataList = ArrayList()
        historyTagAdapter =
            SearchHistoryTagAdapter(historyDataList, dataBinding.historyFlow, this@SearchActivity)
        dataBinding.historyFlow.adapter = historyTagAdapter
        // Works like the popular tags, but searches the tapped history keyword.
        dataBinding.historyFlow.setOnTagClickListener { _, i, _ ->
            SearchResultActivity()
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("key_work", historyDataList[i].keyword)
            startActivity(intent)
            overridePendingTransition(0, 0)
            true
        }
    }
}
