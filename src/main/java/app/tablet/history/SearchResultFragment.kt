/*
 * Shows paged search results of a single type for the keyword held by the hosting
 * TabletSearchResultActivity, in a vertical list with pull-to-refresh and load-more. initView
 * builds the adapter, attaches the refresh listeners and then starts a refresh. onRefresh requests
 * page 0 and onLoadMore requests the next page through SearchViewModel.search. Results arrive
 * through the observer set in startObserve, and onSearchResult uses the shared page field to
 * decide whether to replace the list or append to it. When the fragment becomes visible again, it
 * re-runs the search if the activity's keyword has changed.
 */
package app.tablet.history

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.alnora.collection.bean.SearchClickActionData
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletSearchResultActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.adapter.search.SearchVideoAdapter
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.player.playback.AnalyticsHub
import app.databinding.SwipeRecyclerBinding
import kotlinx.android.synthetic.main.tablet_fragment_search_result.*

class SearchResultFragment(type: String) : BaseSearchFragment<SearchViewModel, SwipeRecyclerBinding>() {
    /** The system recreates a fragment with no arguments, then restores the saved ones. */
    constructor() : this("vod")

    // The type is kept in the arguments bundle and the getter reads it on every access, so after
    // recreation it follows whichever bundle was set last.
    init {
        arguments = Bundle().apply { putString("type", type) }
    }

    val type: String get() = requireArguments().getString("type")!!

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_search_result
    }

    // page is the zero-based index of the last requested page; pageCount comes from the last
    // successful result and, with pageSize, decides when load-more stops.
    private var page = 0
    private var pageCount = 0
    private val pageSize = 20
    private var videoAdapter: SearchVideoAdapter? = null
    private var lastKeyword: String = ""

    override fun refresh() {
        swipe_refresh?.startRefresh()
    }

    override fun initView() {
        setupAdapter()
        setupRefresh()
        refresh()
    }

     private fun setupAdapter() {
         videoAdapter = SearchVideoAdapter()
         recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
         videoAdapter?.loadMoreModule?.loadMoreView = VodLoadMoreView()
         videoAdapter?.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
         recycler_view.adapter = videoAdapter
    }

    // Assumes the host is a TabletSearchResultActivity; any other host makes this cast throw
    // ClassCastException.
    private fun getActivityKeyword(): String{
        return (activity as TabletSearchResultActivity).getKeyword()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val searchInfo = videoAdapter!!.data[position]
        val actionData = SearchClickActionData(searchInfo.id, searchInfo.type, position, videoAdapter!!.data.size)
        AnalyticsHub.getInstance().report(actionData)

        // Any type other than "vod" is treated as live and routed to the home activity with the
        // schedule and channel ids.
        if (type == "vod") {
            TabletVodDetailsActivity.start(context, videoAdapter!!.data[position].id,"0")
        } else {
            val intent = Intent(context, TabletHomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing home activity to the front, closes the
            // activities above it and hands it this intent instead of creating a new instance.
            intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", "live")
            intent.putExtra("scheduleId", searchInfo.id)
            intent.putExtra("channelId", searchInfo.channelId.toString())
            startActivity(intent)
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        // A keyword made only of spaces passes this check, but onRefresh then ends the refresh
        // without searching.
        if (isVisible && lastKeyword != getActivityKeyword() && getActivityKeyword().isNotEmpty()) {
            swipe_refresh.startRefresh()
        }
    }

    private fun setupRefresh() {
        swipe_refresh.enableFootView()
        swipe_refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(tkRefreshLayout: TwinklingRefreshLayout) {
                // With pageCount 45: after page 0, 20 < 45 loads page 1; after page 1, 40 < 45
                // loads page 2; after page 2, 60 >= 45 ends load-more.
                if ((page + 1) * pageSize >= pageCount) {
                    swipe_refresh.finishLoadmore()
                    return
                }

                // The page is advanced before the request so that onSearchResult sees a non-zero
                // page and appends.
                page++
                if (getActivityKeyword().trim().isNotEmpty()) {
                    viewModel.search(getActivityKeyword(), type, page)
                }
            }

            override fun onRefresh(tkRefreshLayout: TwinklingRefreshLayout) {
                page = 0
                val keyword = getActivityKeyword()
                if (keyword.trim().isNotEmpty()) {
                    viewModel.search(keyword, type, page)
                    lastKeyword = keyword
                } else {
                    // For a blank keyword the spinner is stopped and the current list is left
                    // unchanged.
                    swipe_refresh.finishRefreshing()
                }
            }

        })
    }

    override fun initVM(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun startObserve() {
        viewModel.getSearchResult().observe(this) {
            onSearchResult(it)
        }
    }

    private fun onSearchResult(data: SearchResultData) {
        // Both indicators are finished whichever one started the request, before the result code
        // is checked; a non-zero code changes nothing else.
        swipe_refresh.finishRefreshing()
        swipe_refresh.finishLoadmore()
        if (data.resultCode == 0) {
            pageCount = data.pageCount
            // Only the group whose type matches this fragment's type is shown. The first page
            // replaces the adapter's items; later pages are appended to them.
            for (content in data.contents) {
                if (content.type == type) {
                    val newsList = content.content
                    if (page == 0) {
                        videoAdapter?.setList(newsList)
                    } else {
                        newsList?.let { videoAdapter?.addData(it) }
                    }
                }
            }
        }
    }
}
