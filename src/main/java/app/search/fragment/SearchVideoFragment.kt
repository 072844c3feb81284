/*
 * Shows video or live search results for the keyword from the hosting SearchResultActivity in a
 * paged, pull-to-refresh list, with the search type passed in through newInstance. Refresh resets
 * to page 0 and load-more steps pageIndex forward against the last reported pageCount, both
 * requesting results from SearchViewModel. The observed result replaces videoList on page 0 or
 * appends to it on later pages before the adapter is notified. A tap reports a click event, then
 * opens the VOD player for "vod" and the live screen for any other type.
 */
package app.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.player.playback.AnalyticsHub
import app.ui.binding4.BaseEditableListBinding
import app.vod.loadmore.VodLoadMoreView
import analytics.logOpenContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.alnora.collection.bean.SearchClickActionData
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SearchResultActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.mobile.search.adapter.SearchSmallVideoAdapter
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class SearchVideoFragment : BaseBindingFragment<SearchViewModel, BaseEditableListBinding>() {

    private var pageIndex = 0
    /**
     * With pageCount 45, pages 0, 1 and 2 are requested; the next pull stops because 60 >= 45.
     */
    private val pageSize = 20
    private var pageCount = 0

    /**
     * Defaults to "vod" unless the "type" argument replaces it; it is sent as the search type,
     * passed to the adapter and used to choose the screen a tap opens.
     */
    private var type = "vod"

    private lateinit var videoList: ArrayList<SearchResultData.Content.SearchInfo>
    private lateinit var videoAdapter: SearchSmallVideoAdapter

    private var keyword = ""

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_search_result_video

    }

    override fun onLazyLoad() {
        dataBinding.swipeRefresh?.startRefresh()
    }

    override fun initView() {
        // Read before setupViews because the adapter is built with type.
        arguments?.getString("type")?.let {
            type = it
        }

        dataBinding.swipeRefresh.startRefresh()
        setupViews()
    }

    override fun initVM() = SearchViewModel()

    override fun startObserve() {
        viewModel.getSearchResult().observe(this) {
            onSearchResultChanged(it)
        }
    }

    private fun getSearchKeyword(): String {

        return (activity as SearchResultActivity).getSearchText()

    }

    private fun setupViews() {

        videoList = ArrayList<SearchResultData.Content.SearchInfo>()
        videoAdapter = SearchSmallVideoAdapter(
            R.layout.item_search_result_video,
            videoList,
            type
        )
        videoAdapter.setOnItemClickListener {
                adapter, view, position ->
            onVideoItemClick(adapter, view, position)
        }

        videoAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()

        val linearLayoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = videoAdapter
        dataBinding.swipeRefresh.enableFootView()

        dataBinding.swipeRefresh.setOnRefreshListener(
            object : RefreshListenerAdapter() {
                // Example with pageCount 30: at pageIndex 0, 20 < 30 requests page 1; at pageIndex
                // 1, 40 >= 30 only closes the footer.
                override fun onLoadMore(tkRefreshLayout: TwinklingRefreshLayout) {
                    // stop when every page has been loaded
                    if ((pageIndex + 1) * pageSize >= pageCount)
                        dataBinding.swipeRefresh.finishLoadmore()
                    else {
                        pageIndex++
                        viewModel.search(getSearchKeyword(), type, pageIndex)
                    }

                }

                // An empty keyword only closes the spinner; otherwise page 0 is requested and
                // keyword is stored for onVisibleChange.
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    if (getSearchKeyword().isEmpty()) {
                        dataBinding.swipeRefresh.finishRefreshing()
                    } else {
                        pageIndex = 0
                        viewModel.search(getSearchKeyword(), type, pageIndex)
                        keyword = getSearchKeyword()
                    }

                }

            }
        )


    }

    /**
     * Records the search with pageCount, clears the list and ends the refresh on page 0, always
     * ends load-more, and shows the empty view when contents or its first group is null or empty.
     */
    private fun onSearchResultChanged(searchResultData: SearchResultData) {
        pageCount = searchResultData.pageCount
        viewModel.recordSearch(getSearchKeyword(), type, pageCount)
        if (pageIndex == 0) {
            videoList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        dataBinding.swipeRefresh.finishLoadmore()
        if (searchResultData.contents == null || searchResultData.contents!!.isEmpty() || searchResultData.contents!![0].content == null || searchResultData.contents!![0].content?.isEmpty() == true) {
            videoAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            videoAdapter.notifyDataSetChanged()
        } else {
            // Appends the items of every group in order, so later pages extend the rows already in
            // videoList.
            for (i in 0 until searchResultData.contents!!.size) {
                for (j in 0 until searchResultData.contents!![i].content.size)
                    videoList.add(searchResultData.contents!![i].content[j])
            }
            videoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The analytics event carries the item id, its type, the tapped position and the current list
     * size.
     */
    private fun onVideoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val clickActionData = SearchClickActionData(
            videoList[position].id,
            videoList[position].type,
            position,
            videoList.size
        )

        AnalyticsHub.getInstance().report(clickActionData)

        //① VOD 专用事件
        if (type == "vod"){
            logOpenContent(getSearchKeyword(), videoList[position].id, type)

            VodActivity2.Starter.start(context,videoList.get(position).id)
        }else{

            // Any type other than "vod" goes to the live screen, with the channel id passed as a
            // string together with the item id.
            LiveActivity.start(requireContext(), videoList[position].channelId.toString(), videoList[position].id)
        }
    }

    companion object {
        /**
         * Stores type in the fragment arguments, which initView reads back and which the platform
         * keeps when it recreates the fragment.
         */
        fun newInstance(type: String): SearchVideoFragment {
            return SearchVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    // refresh when the search keyword changed since the last search
    override fun onVisibleChange(visible: Boolean) {
        // Refreshes only while visible, with a non-empty keyword that differs from the one used in
        // the last refresh.
        if (visible && keyword != getSearchKeyword() && getSearchKeyword().isNotEmpty()) {
            dataBinding.swipeRefresh.startRefresh()
        }

    }
    
}
