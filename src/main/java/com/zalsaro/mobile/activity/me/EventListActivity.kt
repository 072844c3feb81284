/*
 * Lists events page by page and opens the details screen for a tapped row. Paging state lives in
 * pageIndex and totalCount: onRefresh goes back to page 0, onLoadMore advances one page until the
 * server's total is reached, and both call loadEventList. onListLoaded is driven by the observed
 * listLiveData: it records the total, clears the adapter when the current page is 0 and appends
 * the rows. Each onResume starts a refresh, so the list reloads whenever the screen comes back to
 * the front.
 */
package com.zalsaro.mobile.activity.me

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.EventListAdapter
import com.zalsaro.network.bean.event.EventListData
import com.zalsaro.network.viewModel.EventModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.ui.binding4.RecyclerRefreshBinding
import app.vod.loadmore.VodLoadMoreView

class EventListActivity : BaseVMActivity<EventModel, RecyclerRefreshBinding>() {

    private lateinit var adapter: EventListAdapter
    private var pageIndex = 0
    /**
     * Total reported by the last response; it is 0 before any load, which makes a load-more before
     * the first response stop at once because (0 + 1) * 15 >= 0.
     */
    private var totalCount = 0
    private val pageSize = 15

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupList()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        dataBinding.swipeRefresh.startRefresh()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_event_list
    }

    override fun startObserve() {
        viewModel.listLiveData.observe(this) { onListLoaded(it) }
    }

    private fun setupToolbar() {
        setToolbar(getString(R.string.event_list_title))
    }

    override fun initVM(): EventModel {
        return EventModel()
    }

    private fun setupList() {
        adapter = EventListAdapter()
        adapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            // With pageSize 15 and a total of 40, from pageIndex 1 the check gives 2 * 15 = 30 <
            // 40, so page 2 is loaded; from pageIndex 2 it gives 3 * 15 = 45 >= 40, so loading
            // stops.
            override fun onLoadMore(layout1: TwinklingRefreshLayout?) {
                // Every page up to the total count has already been loaded
                if ((pageIndex + 1) * pageSize >= totalCount) {
                    dataBinding.swipeRefresh.finishLoadmore()
                } else {
                    pageIndex++
                    viewModel.loadEventList(pageIndex, pageSize)
                }
            }

            override fun onRefresh(layout1: TwinklingRefreshLayout?) {
                pageIndex = 0
                viewModel.loadEventList(pageIndex, pageSize)
            }
        })
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(
                baseAdapter,
                view,
                position
            )
        }
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        EventDetailsActivity.launcher.start(this, item.activityId)
    }

    private fun onListLoaded(data: EventListData) {
        totalCount = data.total
        // Page 0 means a refresh, so the old rows are dropped before the new ones are appended;
        // later pages only add to the list.
        if (pageIndex == 0) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        dataBinding.swipeRefresh.finishLoadmore()
        val list = data.list
        if (list != null && list.isNotEmpty()) {
            adapter.addData(data.list)
        }
    }
}
