/*
 * Displays "tordaria" search hits from SearchViewModel as a flat list in SearchRecommendAdapter,
 * and a tap opens SmallVideoDetailActivity with the entry's asset id. Queries start from the
 * swipeRefresh callbacks. Replies come back through the LiveData observed in startObserve into
 * onDataLoaded, where pageIndex decides whether dataList is cleared first. Every SearchInfo from
 * every content group is appended unchanged. dataList is the instance handed to the adapter, so it
 * is edited in place before a full notify.
 */
package app.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SearchResultActivity
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.mobile.search.adapter.SearchRecommendAdapter
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.base.BaseBindingFragment
import app.ui.binding4.BaseEditableListBinding
import app.vod.loadmore.VodLoadMoreView

/**
 * Lists "tordaria" search results for the activity's current text. Pull-down restarts at page 0,
 * and pull-up appends the next page.
 */
class SearchRecommendFragment : BaseBindingFragment<SearchViewModel, BaseEditableListBinding>()
{
    private lateinit var recommendAdapter: SearchRecommendAdapter

    /**
     * Shared with recommendAdapter; like the adapter it is lateinit and set only in setupList,
     * which must run before a result or a tap is handled.
     */
    private lateinit var dataList: ArrayList<SearchResultData.Content.SearchInfo>

    /**
     * Zero-based: onRefresh sets it to 0 and onLoadMore increments it just before requesting, so
     * it names the page last asked for.
     */
    private var pageIndex = 0

    private val pageSize = 20

    private val contentType: String = "tordaria"

    /**
     * pageCount of the latest result, 0 before any arrives, which makes onLoadMore finish without
     * a request until data comes in.
     */
    private var totalPages = 0

    /**
     * Query of the last started refresh; onVisibleChange starts another one when the activity's
     * text no longer matches it.
     */
    private var keyword: String = ""

    override fun createViewLayoutId() = R.layout.fragment_search_result_video

    override fun onLazyLoad()
    {
        dataBinding.swipeRefresh?.startRefresh()
    }

    override fun initView()
    {
        dataBinding.swipeRefresh.startRefresh()
        setupList()

    }

    fun getSearchText(): String
    {
        // The text is not trimmed here, so input of only spaces passes the emptiness check and is
        // searched; the cast throws unless the host is a SearchResultActivity.
        return (activity as SearchResultActivity).getSearchText()
    }

    fun setupList()
    {
        dataList = arrayListOf()

        // The adapter holds dataList itself, so its rows follow later edits to the list once
        // notified.
        recommendAdapter = SearchRecommendAdapter(R.layout.item_small_video_detail_recommend_news, dataList)

        recommendAdapter.setOnItemClickListener { baseQuickAdapter, view, i -> onItemClick(baseQuickAdapter, view, i) }

        //设置Adapter加载更多样式
        recommendAdapter.loadMoreModule.setLoadMoreView(VodLoadMoreView())

        val layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = recommendAdapter

        // Enables the swipeRefresh footer, whose pull-up gesture reaches onLoadMore below.
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter()
        {

            // With pageSize 20 and totalPages 30, pageIndex 0 gives 20 < 30 and page 1 is
            // requested; at pageIndex 1, 40 >= 30, so the footer closes and pageIndex stays 1.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?)
            {
                //判断当前页码有没超过或者等于总页码数
                if ((pageIndex + 1) * pageSize >= totalPages)
                {
                    dataBinding.swipeRefresh.finishLoadmore()
                } else
                {
                    pageIndex += 1
                    viewModel.search(this@SearchRecommendFragment.getSearchText(), contentType, pageIndex)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?)
            {
                // Empty text sends no query, so the refresh spinner must be closed here rather
                // than in onDataLoaded.
                if (getSearchText().isEmpty())
                {
                    dataBinding.swipeRefresh.finishRefreshing()
                } else
                {
                    pageIndex = 0
                    viewModel.search(getSearchText(), contentType, pageIndex)

                    keyword = getSearchText()
                }
            }
        })
    }

    override fun onVisibleChange(isVisible: Boolean)
    {
        // Starts a refresh only for a visible tab whose non-empty query has changed since the last
        // refresh.
        if (isVisible && keyword != this@SearchRecommendFragment.getSearchText() && this@SearchRecommendFragment.getSearchText().isNotEmpty())
        {
            dataBinding.swipeRefresh.startRefresh()
        }
    }

    override fun initVM(): SearchViewModel
    {
        return SearchViewModel()
    }

    override fun startObserve()
    {
        viewModel.getSearchResult().observe(this) {
            //追加数据
            onDataLoaded(it)
        }
    }

    //点击事件
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    {
        val bundle = Bundle()

        // position is used directly as a dataList index, matching the rows because the adapter
        // draws this list; the id is passed as the "video_id" extra, and nothing opens while
        // context is null.
        bundle.putString("video_id", dataList[position].assetId)

        context?.apply {
            val intent = Intent(this, SmallVideoDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onDataLoaded(data: SearchResultData)
    {
        totalPages = data.pageCount

        // Records the query with the page count, using the text current when the result arrives.
        viewModel.recordSearch(getSearchText(), contentType, totalPages)

        if (pageIndex == 0)
        //为0才刷新，其他的为加载更多
        {
            dataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }

        // Runs for each result, so a page-0 reply also ends any open pull-up footer.
        dataBinding.swipeRefresh.finishLoadmore()

        // Only the first group decides emptiness: when its content is null or empty, nothing is
        // added, and on pages above 0 the existing rows are kept.
        if (data.contents.isNullOrEmpty() || data.contents[0].content.isNullOrEmpty())
        {
            recommendAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        } else
        {

            for (item in data.contents)
            {
                for (info in item.content)
                {
                    // Entries are stored as they are, with no type tag, because the adapter is
                    // built with a single item layout.
                    dataList.add(info)
                }
            }
        }

        //通知新增的数据
        recommendAdapter.notifyDataSetChanged()

    }

}
