/*
 * Shows paged VOD search results for the keyword held by the hosting
 * TabletMgrSearchResultActivity, in a four-column grid. A pull-to-refresh sets page to 0 and calls
 * viewModel.search, while load-more raises page and asks for the next page until pageCount is
 * reached. The observer of getSearchResult merges each successful response into dataList and hands
 * it to the adapter. The refresh listener and the observer share page, pageCount and lastKeyword,
 * so the observer relies on page still naming the page that was just requested.
 */
package com.zalsaro.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletMgrSearchResultActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import app.databinding.TabletFragmentSearchMgrNewsBinding
import app.databinding.TabletItemMgrSearchResultVodBinding
import app.tablet.history.BaseSearchFragment
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class MgrSearchVodFragment : BaseSearchFragment<SearchViewModel, TabletFragmentSearchMgrNewsBinding>() {

    /**
     * Zero-based page index sent to search; the observer reads it to choose between replacing and
     * appending results.
     */
    private var page = 0
    /**
     * Result total from the last successful response, compared with (page + 1) * pageSize in
     * onLoadMore.
     */
    private var pageCount = 0
    private lateinit var adapter: MgrSearchVodAdapter
    private lateinit var dataList: ArrayList<SearchResultData.Content.SearchInfo>
    /**
     * Keyword of the last refresh that actually sent a search; it is set when the request goes
     * out, not when the response arrives.
     */
    private var lastKeyword: String = ""

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_search_mgr_news
    }

    override fun refresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.startRefresh()
    }

    /**
     * With pageCount 40, page 0 gives 15 < 40 and page 1 gives 30 < 40, so both load further; page
     * 2 gives 45 >= 40, so loading stops.
     */
    private val pageSize = 15

    /**
     * initAdapter runs first, so adapter and dataList are set up before refresh() can lead to a
     * search result reaching the observer.
     */
    override fun initView() {
        initAdapter()
        initRefreshLayout()
        refresh()
    }

    /**
     * The fragment must be hosted by TabletMgrSearchResultActivity, or this cast throws
     * ClassCastException.
     */
    private fun getSearchKeyword(): String {
        val activity = activity as TabletMgrSearchResultActivity
        return activity.getKeyword()
    }

    private fun initAdapter() {
        dataList = arrayListOf()
        adapter = MgrSearchVodAdapter()
        // Four columns, the same count that is passed to the spacing decoration.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        dataBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, 10, true))
        adapter.loadMoreModule?.loadMoreView = VodLoadMoreView()
        adapter.setOnItemClickListener { _, _, position ->
            TabletVodDetailsActivity.start(context, adapter.data[position].id, "0")
        }
        dataBinding.recyclerView.adapter = adapter
    }

    override fun onVisibleChange(isVisible: Boolean) {
        // Search again when the keyword changed while this page was hidden
        if (isVisible && lastKeyword != getSearchKeyword() && getSearchKeyword().isNotEmpty()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.startRefresh()
        }
    }

    private fun initRefreshLayout() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.enableFootView()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Resetting page before the request makes the observer clear dataList, so a
                // refresh replaces the results instead of appending to them.
                page = 0
                val keyword = getSearchKeyword()
                // A blank keyword sends no request: the spinner is closed at once and lastKeyword
                // keeps its old value.
                if (keyword.trim().isNotEmpty()) {
                    viewModel.search(
                        keyword,
                        "vod",
                        page
                    )
                    lastKeyword = keyword
                } else {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.finishRefreshing()
                }
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Stop once the next page would start beyond the result count
                if ((page + 1) * pageSize >= pageCount) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.finishLoadmore()
                } else {
                    // page is raised before the request, so the observer sees the new index when
                    // this page's response arrives.
                    page++
                    if (getSearchKeyword().trim().isNotEmpty()) {
                        viewModel.search(
                            getSearchKeyword(),
                            "vod",
                            page
                        )
                    }
                }
            }
        })
    }


    override fun initVM() = ViewModelProvider(this).get(SearchViewModel::class.java)

    @SuppressLint("NotifyDataSetChanged")
    override fun startObserve() {

        viewModel.getSearchResult().observe(this) {

            // Responses with any other resultCode are dropped without touching the list.
            it.takeIf {
                it.resultCode == 0
            }?.let {

                (activity as TabletMgrSearchResultActivity).hideLoading()

                pageCount = it.pageCount

                // The keyword is recorded again for every successful page, together with the
                // current pageCount.
                viewModel.recordSearch(getSearchKeyword(), "vod", pageCount)

                if (page == 0) {
                    dataList.clear()
                }
                // Both finish calls are made because the response may answer either a refresh or a
                // load-more.
                dataBinding.swipeRefresh.finishRefreshing()
                dataBinding.swipeRefresh.finishLoadmore()

                // No groups, or an empty first group, on the first page clears the grid and shows
                // the empty-state layout.
                if (it.contents.isNullOrEmpty() || it.contents[0].content.isNullOrEmpty()) {
                    if (page == 0) {
                        dataList.clear()
                        adapter.setList(dataList)
                        adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                        adapter.notifyDataSetChanged()
                    }

                    // On a later page an empty response keeps the rows already shown.
                    return@let
                }
                // All groups are flattened in order into one list, though the empty check above
                // inspects only the first group.
                it.contents.forEach { item ->
                    item.content.forEach { content ->
                        dataList.add(content)
                    }
                }
                adapter.setList(dataList)
            }
        }
    }

    class MgrSearchVodAdapter :
        BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseDataBindingHolder<TabletItemMgrSearchResultVodBinding>>(
            R.layout.tablet_item_mgr_search_result_vod
        ), LoadMoreModule {

        override fun convert(holder: BaseDataBindingHolder<TabletItemMgrSearchResultVodBinding>, item: SearchResultData.Content.SearchInfo) {
            val binding = holder.dataBinding
            binding?.item = item
            binding?.executePendingBindings()
            // Only TVSERIES items show the episode label. With episodeUpdate 8 and episodeTotal
            // 20, the text is the new-episode string, then 8, then the episode string; with 20 and
            // 20 it uses the all-episode string and 20.
            if (item.templateModel == "TVSERIES") {
                binding?.episodeView?.visible()

                val episodeUpdate = item.episodeUpdate
                val episodeTotal = item.episodeTotal
                if (episodeUpdate == episodeTotal) {
                    binding?.episodeView?.text = context.getString(
                        R.string.live_related_item_all_episode
                    ) + item.episodeTotal + context.getString(
                        R.string.live_related_item_episode
                    )
                } else {
                    binding?.episodeView?.text =
                        context.getString(R.string.live_related_item_new_episode) + item.episodeUpdate + context.getString(
                            R.string.live_related_item_episode
                        )
                }
            } else {
                // Rows are recycled, so other templates must hide the label explicitly.
                binding?.episodeView?.visibility = View.GONE
            }
        }
    }
}
