/*
 * Shows paged search results for one content type in a three-column grid, with pull-to-refresh and
 * load-more handled by a TwinklingRefreshLayout. initView reads the type argument, builds the grid
 * and adapter, installs the refresh listener and then starts a refresh. Each refresh or load-more
 * calls viewModel.search with the host activity's keyword, the type and the page number. The
 * observed result goes to onSearchResult, which either fills the list or shows an empty state. The
 * listener and the result handler share page, pageCount and keyword, and the host must be a
 * TabletMgrSearchResultActivity because query and onSearchResult cast to it.
 */
package com.zalsaro.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.tablet.history.BaseSearchFragment
import app.databinding.SearchResultBinding
import app.databinding.TabletFragmentSearchMgrNewsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletLiveActivity
import com.zalsaro.activity.TabletMgrSearchResultActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import kotlinx.android.synthetic.main.tablet_fragment_search_mgr_news.*

class MgrSearchVideoLiveFragment : BaseSearchFragment<SearchViewModel,TabletFragmentSearchMgrNewsBinding>() {


    private val pageSize = 15
    // Zero-based page number. It is reset to 0 by onRefresh and raised only by onLoadMore, and
    // onSearchResult treats page 0 as a fresh search that replaces the list.
    private var page = 0
    // Taken from the last successful response. The load-more check uses it as a total item count:
    // with pageCount 40 and page 2, 3 * 15 = 45 >= 40, so no further page is requested.
    private var pageCount = 0
    // The query most recently sent by onRefresh. onVisibleChange compares it with the activity's
    // current keyword.
    private var keyword = ""
    private var type = "tordaria"
    
    lateinit var adapter: MgrSearchVideoAdapter
    lateinit var dataList : ArrayList<SearchResultData.Content.SearchInfo>

    // Read from the host activity on every access, so it always gives the latest keyword rather
    // than a copy taken at creation.
    private val query: String
        get() = (activity as TabletMgrSearchResultActivity).getKeyword()

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_search_mgr_news
    }

    // No request is made here. The page-0 search is sent by the onRefresh callback installed in
    // setupRefresh.
    override fun refresh() { 
        swipe_refresh?.startRefresh()
    }

    override fun initView() {
        // With no "type" argument, the fragment keeps searching "tordaria".
        arguments?.getString("type")?.let {
            type = it
        }
        // Both setup steps run before refresh() so that the adapter and listener exist when the
        // refresh starts.
        setupRecyclerView()
        setupRefresh()
        refresh()
    }

    private fun setupRecyclerView() {
        dataList = arrayListOf()

        adapter = MgrSearchVideoAdapter().apply {
            // Inside apply, this is the adapter, so the fragment's context has to be reached
            // through the labelled this.
            dataBinding.recyclerView.layoutManager = GridLayoutManager(this@MgrSearchVideoLiveFragment.context, 3)
            dataBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
            loadMoreModule.loadMoreView = VodLoadMoreView()
            setOnItemClickListener { _, _, position -> onItemClick(position) }
        }

        dataBinding.recyclerView.adapter = adapter
    }

    override fun onVisibleChange(isVisible: Boolean){
        // Re-searches only when the tab becomes visible with a non-empty keyword that differs from
        // the one last searched. Returning to a tab with an unchanged keyword keeps its current
        // list.
        if (isVisible && keyword!= query && query.length>0) {
            swipe_refresh.startRefresh()
        }
    }

    private fun setupRefresh() {
        swipe_refresh.enableFootView()
        swipe_refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(layout: TwinklingRefreshLayout?) {
                // All pages already loaded
                if ((page + 1) * pageSize >= pageCount) {
                    swipe_refresh.finishLoadmore()
                } else {
                    // The page is advanced before the request, so onSearchResult sees a non-zero
                    // page and appends to dataList instead of clearing it.
                    ++page
                    if (query.trim().isNotEmpty()) {
                        viewModel.search(query, type, page)
                    }
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Resetting to page 0 makes the coming result replace the list rather than extend
                // it.
                page = 0
                query.let {
                    if (it.trim().isNotEmpty()) {
                        viewModel.search(it, type, page)
                        // keyword is updated only when a request is actually sent.
                        keyword = it
                    } else {
                        swipe_refresh.finishRefreshing()
                    }
                }
            }
        })
    }

    companion object Factory {
        fun create(type: String): MgrSearchVideoLiveFragment {
            return MgrSearchVideoLiveFragment()
                .apply {
                    // The type is passed through arguments, where initView reads it.
                    val bundle = Bundle().apply {
                        putString("type", type)
                    }
                    arguments = bundle
                }
        }
    }

    override fun initVM(): SearchViewModel {
        // Providing with the fragment as owner gives each fragment instance its own
        // SearchViewModel.
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun startObserve() {
        viewModel.getSearchResult().observe(this, { data -> onSearchResult(data)})
    }

    private fun onItemClick(position: Int) {
        val item = adapter.data[position]
        // "tordaria" items open the short-video page by assetId. Every other type is opened as a
        // live channel.
        if(item.type == "tordaria"){
            TabletShortVideoDetailsActivity.start(context, item.assetId )
            return
        }
        // channelId is turned into a string by concatenation before it is passed.
        TabletLiveActivity.start(requireContext(), item.id, "" + item.channelId)
    }

    private  fun onSearchResult(data: SearchResultData){
            // Only resultCode 0 is handled. For any other code the list, loading state and refresh
            // indicators are left as they were.
            if (data.resultCode == 0) {
                (activity as TabletMgrSearchResultActivity).hideLoading()
                pageCount = data.pageCount
                // The search is recorded with the current query, type and pageCount after every
                // successful page, including load-more pages.
                viewModel.recordSearch(query, type, pageCount)
                if (page == 0) {
                    dataList.clear()
                }
                dataBinding.swipeRefresh.finishRefreshing()
                dataBinding.swipeRefresh.finishLoadmore()
                if (data.contents != null) {
                    if (data.contents.size > 0) {
                        // Rows are added only when the first group's content is non-empty. Every
                        // group is then flattened in order, so groups [a, b] and [c] add a, b, c
                        // to dataList, which keeps rows from earlier pages.
                        data.contents[0].content?.let {
                            if (it.isNotEmpty()) {
                                data.contents.forEach { contantData ->
                                    contantData.content.forEach { dataList.add(it) }
                                }
                                adapter.setList(dataList)
                                return@onSearchResult
                            }
                        }
                    }
                }
                // Reached for a successful response with no usable rows. On the first page the
                // list is cleared and the empty-state layout is shown.
                if (page == 0) {
                    // When a later page comes back with no rows, this branch is skipped and the
                    // rows already shown remain.
                    dataList.clear()
                    adapter.setList(dataList)
                    adapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                    adapter.notifyDataSetChanged()
                }
        }
    }


    // Binds each SearchInfo through data binding, then sets individual views according to the
    // item's type.
    class MgrSearchVideoAdapter :
        BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseDataBindingHolder<SearchResultBinding>>(R.layout.tablet_item_mgr_search_result_video), LoadMoreModule {
        override fun convert(
            holder: BaseDataBindingHolder<SearchResultBinding>,
            item: SearchResultData.Content.SearchInfo
        ) {
            holder.dataBinding?.apply {
                setSearchInfo(item)
                executePendingBindings()
            }

            // Non-"tordaria" items use the live layout. Duration, play button, avatar and name are
            // hidden, and the playing indicator is shown.
            if(item.type != "tordaria"){
                holder.getView<ImageView>(R.id.poster).loadImage(context, item.phoneLogo)

                holder.getView<View>(R.id.duration).gone()
                holder.getView<TextView>(R.id.title).text=item.name

                holder.getView<View>(R.id.play).gone()
                holder.getView<View>(R.id.playing_img).visible()
                holder.getView<View>(R.id.avatar).gone()
                holder.getView<View>(R.id.name).gone()

            }else {
                holder.getView<TextView>(R.id.title).text = item.title

                holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
                // duration is formatted as video time, and hitCount is converted to Int before
                // being formatted as a count.
                holder.getView<TextView>(R.id.duration).text = TimeUtils.stampSecondToVideoTime(item.duration)

                holder.getView<View>(R.id.play_count).visible()
                holder.getView<TextView>(R.id.play_count).text = CountUtils.returnNewCount(item.hitCount.toInt())
            }

        }
    }
}
