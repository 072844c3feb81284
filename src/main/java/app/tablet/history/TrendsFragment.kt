/*
 * Shows a paged list of trend entries, fetched as the "dynamic" or the "comment" kind depending on
 * the isDynamic flag, in a pull-to-refresh list. initView builds the adapter and requests page 0,
 * and startObserve passes each trends response to initListData, which turns the response entries
 * into list rows. The refresh layout's callbacks share pageNumber with initListData: a pull resets
 * it to 0 so the next response replaces the list, while load-more increments it so the next
 * response is appended. Tapping an avatar opens login, the user's own home page or another
 * member's page, and tapping a row opens a detail screen by content type.
 */
package app.tablet.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletHomePageActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletThirdPartPageActivity
import com.zalsaro.adapter.home.TabletHomePageTrendsAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.TrendsData
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.tablet_login.LoginActivity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.player.model.NewsItem
import app.databinding.ThirdPartPageMainBinding

class TrendsFragment(isDynamic: Boolean) : BaseVMFragment<HomePagerViewModel, ThirdPartPageMainBinding>() {
    /** The system recreates a fragment with no arguments, then restores the saved ones. */
    constructor() : this(true)

    init {
        arguments = Bundle().apply { putBoolean("isDynamic", isDynamic) }
    }

    /**
     * Read from the arguments Bundle, not from the constructor parameter, so the value comes from
     * whatever Bundle the fragment currently holds.
     */
    val isDynamic: Boolean get() = requireArguments().getBoolean("isDynamic")

    /**
     * Taken from the latest response; the load-more check compares it against pageNumber times
     * pageSize, so it acts as a total item count there.
     */
    private var pageCount = 0
    /**
     * Zero-based page index shared by the fetch calls and initListData; 0 means the next response
     * replaces the list instead of appending to it.
     */
    private var pageNumber = 0
    private val pageSize = 6
    private lateinit var dataList: ArrayList<NewsItem>
    private lateinit var trendsAdapter: TabletHomePageTrendsAdapter

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_third_part_page_main

    override fun initView() {
        initAdapter()
        if (isDynamic) {
            // The first request always asks for page 0, so the first response goes through the
            // clearing branch of initListData.
            viewModel.fetchTrends("dynamic", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
        } else {
            viewModel.fetchTrends("comment", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
        }
    }

    override fun initVM(): HomePagerViewModel {
        return HomePagerViewModel()
    }

    override fun startObserve() {
        // Each emitted response, whether from the first load, a refresh or a load-more, goes
        // through the same handler, which relies on pageNumber to tell them apart.
        viewModel.trends.observe(this) {
            initListData(it)
        }
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_SETTER")
    private fun initListData(item: TrendsData) {
        this.pageCount = item.pageCount

        // A page-0 response comes from the first load or a refresh, so the old rows are dropped
        // before the new ones are appended and the pull spinner is stopped.
        if (this.pageNumber == 0) {
            this.dataList.clear()
            dataBinding?.refreshLayout?.finishRefreshing()
        }
        // Called on every response so the load-more footer stops spinning whether or not rows
        // arrive.
        dataBinding?.refreshLayout?.finishLoadmore()

        // An empty response returns before notifying the adapter; on page 0 it also clears the
        // list and shows the empty view.
        if (item.newsList.isNullOrEmpty()) {
            if (this.pageNumber != 0) return
            this.dataList.clear()
            this.trendsAdapter.data = this.dataList
            this.trendsAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
            return
        }

        // Only "praiseComment" entries use item type 1
        item.newsList.forEach {
            // For example, "comment", "praise" and any unknown type all get type 0.
            val newsItem = when (it.newsType) {
                "comment", "praise" -> NewsItem(0)
                "praiseComment" -> NewsItem(1)
                else -> NewsItem(0)
            }
            newsItem.newsInfo = it
            this.dataList.add(newsItem)
        }
        // Rows are appended to the same list the adapter was built with, so notifying is enough to
        // show them.
        this.trendsAdapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        // The adapter is given this same list instance, which initListData later changes in place.
        this.dataList = arrayListOf()
        this.trendsAdapter = TabletHomePageTrendsAdapter(dataList)
        this.trendsAdapter.setOnItemClickListener { baseQuickAdapter, view, position -> onItemClick(view, position) }
        this.trendsAdapter.onAvatarListener = object : TabletHomePageTrendsAdapter.OnAvatarListener{
            override fun onAvatarClick(position: Int) {
                val loginData = UserInfoUtils.userInfo()
                if (loginData == null || loginData.token.isNullOrEmpty()) {
                    // Not logged in: open the login screen
                    activity?.let {
                        // Started through the hosting activity with request code 1009, so that
                        // activity receives the login result.
                        it.startActivityForResult(Intent(it, LoginActivity::class.java), 1009)
                    }
                    // Passing 0 for both animations switches off the transition for the login
                    // screen.
                    activity?.overridePendingTransition(0, 0)
                } else {
                    val bundle = Bundle().apply {
                        // The position comes from the adapter and indexes the same dataList, so
                        // the row matches the tapped avatar.
                        val trendsData: TrendsData.News = dataList[position].newsInfo!!
                        putString("member_id", trendsData.memberId.toString())
                    }
                    // The own avatar leads to the home page, others to their third party page
                    if (dataList[position].newsInfo!!.memberId.toString() == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                        context?.run {
                            val intent = Intent(this, TabletHomePageActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    } else {
                        context?.run {
                            val intent = Intent(this, TabletThirdPartPageActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        dataBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this@TrendsFragment.trendsAdapter
        }

        dataBinding?.refreshLayout?.run {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // Stops when the next page would start at or past pageCount; for example, with
                    // pageSize 6 and pageCount 20, pageNumber 2 gives 18 < 20 and loads page 3,
                    // while pageNumber 3 gives 24 >= 20 and only closes the footer.
                    if ((this@TrendsFragment.pageNumber + 1) * this@TrendsFragment.pageSize >= this@TrendsFragment.pageCount) {
                        dataBinding?.refreshLayout?.finishLoadmore()
                    } else {
                        when (isDynamic) {
                            true -> {
                                // Incremented before the fetch so that initListData sees a
                                // non-zero page and appends the response.
                                this@TrendsFragment.pageNumber++
                                this@TrendsFragment.viewModel.fetchTrends("dynamic", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
                            }
                            else -> {
                                this@TrendsFragment.pageNumber++
                                this@TrendsFragment.viewModel.fetchTrends("comment", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
                            }
                        }
                    }
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // Reset before fetching so the response clears the old rows in initListData.
                    this@TrendsFragment.pageNumber = 0
                    if (isDynamic) {
                        viewModel.fetchTrends("dynamic", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
                    } else {
                        viewModel.fetchTrends("comment", this@TrendsFragment.pageNumber, this@TrendsFragment.pageSize)
                    }
                }
            })
        }
    }

    private fun onItemClick(view: View, position: Int) {
        val items = dataList

        // Ignores taps whose position lies past the current list, for example after a refresh has
        // cleared the rows.
        if (items.size <= position) {
            return
        }
        openNewsDetail(items[position].newsInfo)
    }

    private fun openNewsDetail(item: TrendsData.News?) {
        if (item == null) {
            return
        }
        // Only article, graphic and tordaria entries open a screen; any other type does nothing.
        when (item.type) {
            "article", "graphic" -> {
                context?.run {
                    TabletNewsDetailsActivity.launch(this, item.assetId)
                }
            }
            "tordaria" -> {
                context?.run {
                    TabletShortVideoDetailsActivity.start(this, item.assetId)
                }
            }
        }
    }
}
