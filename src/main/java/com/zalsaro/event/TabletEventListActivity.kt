/*
 * Shows events in a two-column grid, paged with pull-to-refresh and load-more. The listeners and
 * the list observer share page, pageSize and totalCount. onResume starts a refresh, which resets
 * page to 0 and requests the first page. Load-more advances page until totalCount is covered. The
 * observer clears the adapter when page is 0, stops the indicators and appends the new items.
 * Tapping an item opens its details with its id and title.
 */
package com.zalsaro.event

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.home.databinding.TabletEventListBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.EventModel

class TabletEventListActivity : BaseVMActivity<EventModel, TabletEventListBinding>() {

    /**
     * Zero-based page index. onRefresh resets it and onLoadMore raises it. The observer reads it
     * to decide between replacing and appending.
     */
    private var page = 0
    private val pageSize = 15
    private lateinit var adapter: TabletEventListAdapter
    /**
     * Holds the count from the last response. It stays 0 before any response, so load-more then
     * finishes at once.
     */
    private var totalCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so coming back from the details screen reloads the list from
        // page 0.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_event_list
    }

    override fun startObserve() {
        viewModel.listLiveData.observe(this) {
            totalCount = it.totalCount
            // First page replaces the current items
            if (page == 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
            }
            // Runs on every response, so the footer indicator stops after a first page as well as
            // after later pages.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
            val list = it.list
            // A null or empty list adds nothing. On page 0 the adapter has already been cleared.
            if (list.isNullOrEmpty()) return@observe
            adapter.addData(list)
        }
    }

    private fun initToolbar() {
        setToolbar(getString(R.string.event_list_title))
    }

    override fun initVM(): EventModel? {
        return EventModel()
    }

    private fun initRecyclerView() {
        adapter = TabletEventListAdapter()
        adapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        // The spacing decoration below is given the same column count of 2.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            GridSpacingItemDecoration(2, 24, false)
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // All pages already loaded
                    if ((page + 1) * pageSize >= totalCount) {
                        this@TabletEventListActivity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()
                    } else {
                        // The page is raised before the request so the observer sees a nonzero
                        // page and appends rather than clears.
                        page++
                        viewModel.loadEventList(page, pageSize)
                    }
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    // Resetting first makes the observer drop the old items when the response
                    // arrives.
                    page = 0
                    viewModel.loadEventList(page, pageSize)
                }
            })
        }
        // The item's activityId becomes the event_id extra read by the details screen.
        adapter.setOnItemClickListener { _, _, position ->
            TabletEventDetailsActivity.Launcher.start(
                this,
                adapter.data[position].activityId,
                adapter.data[position].title
            )
        }
    }
}
