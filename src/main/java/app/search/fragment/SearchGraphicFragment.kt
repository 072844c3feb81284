/*
 * Shows "article" search results as a paged list, using the text held by the host
 * SearchResultActivity. A pull-down refresh resets pageIndex to 0 and asks SearchViewModel for
 * that page, and so does becoming visible with a new query. A pull-up asks for the next page until
 * the page check stops it. Replies arrive through the observed LiveData in onDataLoaded, which
 * replaces the list on page 0 and appends otherwise, tagging each entry with a type for
 * SearchGraphicAdapter. dataList is the same list instance the adapter shows, so it is changed in
 * place and then the adapter is notified.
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
import com.zalsaro.mobile.mobile.search.adapter.SearchGraphicAdapter
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.search.SearchResultData
import com.zalsaro.network.viewModel.SearchViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.base.BaseBindingFragment
import app.search.model.SearchGraphicItem
import app.ui.binding4.NewsFragmentGraphicContentBinding

class SearchGraphicFragment : BaseBindingFragment<SearchViewModel, NewsFragmentGraphicContentBinding>()
{

    private val contentType: String = "article"

    /**
     * Both this and dataList are lateinit and set only in setupList, so onItemClick and
     * onDataLoaded need setupList to have run first.
     */
    private lateinit var graphicAdapter: SearchGraphicAdapter

    private lateinit var dataList: MutableList<SearchGraphicItem>

    /**
     * Zero-based page last requested; onDataLoaded reads it to choose between replacing and
     * appending.
     */
    private var pageIndex = 0

    private val pageSize = 20

    /**
     * Taken from each result's pageCount; it stays 0 until the first result, so a pull-up before
     * then just closes the footer.
     */
    private var totalPages = 0

    /**
     * Text of the last started refresh, compared in onVisibleChange to spot a changed query.
     */
    private var keyword: String = ""

    override fun createViewLayoutId() = R.layout.news_fragment_graphic_content

    override fun onLazyLoad()
    {
        dataBinding.refreshLayout?.startRefresh()
    }

    override fun initView()
    {
        dataBinding.refreshLayout.startRefresh()
        setupList()
    }

    fun getSearchText(): String
    {
        // Trimmed, so input of only spaces counts as empty; the cast throws unless the fragment is
        // attached to a SearchResultActivity.
        return (activity as SearchResultActivity).getSearchText().trim()
    }

    fun setupList()
    {
        dataList = mutableListOf()
        graphicAdapter = SearchGraphicAdapter(dataList)

        //监听
        graphicAdapter.setOnItemClickListener { baseQuickAdapter, view, i -> onItemClick(baseQuickAdapter, view, i) }

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = graphicAdapter

        dataBinding.refreshLayout.enableFootView()
        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter()
        {
            // Stops once (pageIndex + 1) * pageSize reaches totalPages. With totalPages 45, page 0
            // gives 20 and page 1 gives 40, both below 45, so pages 1 and 2 are requested; at
            // pageIndex 2, 60 >= 45 closes the footer without a request.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?)
            {
                //判断当前页码有没超过或者等于总页码数
                if ((pageIndex + 1) * pageSize >= totalPages)
                {
                    dataBinding.refreshLayout.finishLoadmore()
                } else
                {
                    pageIndex += 1
                    viewModel.search(this@SearchGraphicFragment.getSearchText(), contentType, pageIndex)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?)
            {

                // With empty text no request is sent, so the spinner is closed here; otherwise it
                // closes when a reply reaches onDataLoaded.
                if (getSearchText().isEmpty())
                {
                    dataBinding.refreshLayout.finishRefreshing()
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
        // Refreshes only when the tab is visible and the text is non-empty and differs from
        // keyword, so returning to this tab with an unchanged query keeps the current list.
        if (isVisible && keyword != this@SearchGraphicFragment.getSearchText() && this@SearchGraphicFragment.getSearchText().isNotEmpty())
        {
            dataBinding.refreshLayout.startRefresh()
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

        // position indexes dataList directly, which matches the rows because the adapter shows
        // this same list; if context is null after detaching, nothing starts.
        bundle.putString("article_id", dataList[position].info.assetId)

        context?.apply {
            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onDataLoaded(data: SearchResultData)
    {

        totalPages = data.pageCount
        // Records the search with the text current when the reply arrives, not the one stored in
        // keyword.
        viewModel.recordSearch(getSearchText(), contentType, totalPages)

        if (pageIndex == 0)
        //为0才刷新，其他的为加载更多
        {
            dataList.clear()

            dataBinding.refreshLayout.finishRefreshing()
        }

        // Called for every reply, so a pending pull-up also ends after a page-0 response.
        dataBinding.refreshLayout.finishLoadmore()

        // Only the first content group is checked: if it is null or empty, nothing is appended
        // even when later groups have entries, and on pages above 0 the items already in dataList
        // are kept.
        if (data.contents.isNullOrEmpty() || data.contents[0].content.isNullOrEmpty())
        {
            graphicAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        } else
        {
            for (item in data.contents)
            {
                for (info in item.content)
                {
                    // Entries with two or more images get type 1; all others, including those with
                    // no images, get type 0, exposed to the adapter as itemType.
                    if (info.images.size > 1)
                    {
                        dataList.add(SearchGraphicItem(1, info))
                    } else
                    {
                        dataList.add(SearchGraphicItem(0, info))
                    }
                }
            }
        }

        //通知新增的数据
        graphicAdapter.notifyDataSetChanged()

    }
}
