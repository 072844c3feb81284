/*
 * Shows article search results for the host activity's keyword in a two-column grid, with
 * pull-to-refresh and paged load-more. A refresh resets page to 0 and asks the view model to
 * search. Load-more moves to the next page while pages remain. The observer in startObserve stores
 * the result's pageCount, clears the list for page 0, appends every item of every result group and
 * shows an empty view when page 0 brings nothing.
 */
package com.zalsaro.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletMgrSearchResultActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import app.databinding.SearchItemBindingBase
import app.databinding.TabletFragmentSearchMgrNewsBinding
import app.tablet.history.BaseSearchFragment
import kotlinx.android.synthetic.main.tablet_fragment_search_mgr_news.*

class MgrSearchNewsFragment : BaseSearchFragment<SearchViewModel, TabletFragmentSearchMgrNewsBinding>() {
    private lateinit var videoAdapter: MgrSearchNewsAdapter
    private lateinit var dataList: ArrayList<SearchResultData.Content.SearchInfo>
    // Set only when a refresh actually sends a search; onVisibleChange compares it with the
    // current keyword.
    private var lastKeyword: String = ""

    override fun refresh() {
        swipe_refresh?.startRefresh()
    }

    override fun initView() {
        initAdapter()
        initRefreshLayout()
        refresh()
    }

    private fun getSearchKeyword(): String {
        // The cast throws ClassCastException unless the fragment is hosted by
        // TabletMgrSearchResultActivity.
        return (activity as TabletMgrSearchResultActivity).getKeyword()
    }

    private fun initAdapter() {
        dataList = arrayListOf()
        videoAdapter = MgrSearchNewsAdapter()
        dataBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@MgrSearchNewsFragment.context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, 10, true))
            videoAdapter.loadMoreModule?.loadMoreView = VodLoadMoreView()
            // position indexes the adapter's data, which setList fills from dataList.
            videoAdapter.setOnItemClickListener { _, _, position ->
                TabletNewsDetailsActivity.launch(requireContext(), videoAdapter.data[position].assetId)
            }
            this.adapter = videoAdapter
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        // Example: "abc" was searched, and the keyword is now "xyz"; on becoming visible the two
        // differ, so a new refresh runs. An empty keyword never starts one.
        if (visible && lastKeyword != getSearchKeyword() && getSearchKeyword().isNotEmpty()) {
            swipe_refresh.startRefresh()
        }
    }

    private fun initRefreshLayout() {
        swipe_refresh.enableFootView()
        swipe_refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(layout: TwinklingRefreshLayout?) {
                // Load the next page only while pages remain
                if ((page + 1) * pageSize < pageCount) {
                    page += 1
                    if (getSearchKeyword().trim().isNotEmpty()) {
                        viewModel.search(getSearchKeyword(), contentType, page)
                    }
                } else {
                    swipe_refresh.finishLoadmore()
                }
            }

            override fun onRefresh(layout: TwinklingRefreshLayout?) {
                // Page 0 tells the observer to replace the list instead of appending to it.
                page = 0
                val s = getSearchKeyword()
                if (s.trim().isNotEmpty()) {
                    viewModel.search(s, contentType, page)
                    lastKeyword = s
                } else {
                    // A blank keyword stops the spinner without searching, and lastKeyword is left
                    // unchanged.
                    swipe_refresh.finishRefreshing()
                }
            }
        })
    }

    private var page = 0
    // Stays 0 until the first successful result, so load-more finishes at once before then.
    private var pageCount = 0
    private val pageSize = 15
    private val contentType = "article"

    override fun initVM(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_search_mgr_news;
    }


    class MgrSearchNewsAdapter :
        BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseDataBindingHolder<SearchItemBindingBase>>(R.layout.tablet_item_mgr_search_result_news),
        LoadMoreModule {
        override fun convert(holder: BaseDataBindingHolder<SearchItemBindingBase>, item: SearchResultData.Content.SearchInfo) {
            holder.dataBinding?.run {
                setSearchInfo(item)
                executePendingBindings()
            }
        }
    }

    override fun startObserve() {
        viewModel.getSearchResult().observe(this, { result ->
            if (result.resultCode == 0) {
                with((activity as TabletMgrSearchResultActivity)) {
                    hideLoading()
                }
                pageCount = result.pageCount
                viewModel.recordSearch(getSearchKeyword(), contentType, pageCount)
                // Page 0 means this result answers a refresh.
                if (page == 0) {
                    dataList.clear()
                    dataBinding.swipeRefresh.finishRefreshing()
                }
                dataBinding.swipeRefresh.finishLoadmore()
                // Only the first group is checked for items; all groups are then flattened in
                // order into dataList.
                if (!result.contents.isNullOrEmpty() && !result.contents[0].content.isNullOrEmpty()) {
                    for (i in 0..result.contents.size - 1) {
                        for (j in 0..result.contents[i].content.size - 1) {
                            dataList.add(result.contents[i].content[j])
                        }
                    }
                    videoAdapter.setList(dataList)
                }else if (page == 0) {
                    dataList.clear()
                    videoAdapter.setList(dataList)
                    videoAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                }
            }
        })
    }


}
