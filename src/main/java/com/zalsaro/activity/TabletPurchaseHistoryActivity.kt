/*
 * Shows the signed-in user's purchase history as a two-column grid, loaded page by page through
 * PayViewModel. A pull-to-refresh request resets the zero-based page and loads page 0, and
 * scrolling to the bottom loads the next page while more items remain. Each response records
 * pageCount, clears the list when it is page 0 and appends the returned orders. A refresh started
 * in onCreate triggers the first load, so the refresh listener has to be installed before it.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabletActivityPurchaseHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.adapter.pay.TabletPurchaseHistoryAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.RefreshFooterView
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.viewModel.PayViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

class TabletPurchaseHistoryActivity : BaseVMActivity<PayViewModel, TabletActivityPurchaseHistoryBinding>() {
    override fun provideContentViewId(): Int = R.layout.tablet_activity_purchase_history

    private val pageSize = 15
    /**
     * Zero-based page index; it is reset on refresh and raised only when another page is
     * requested.
     */
    private var currentPage = 0
    /**
     * Compared with (currentPage + 1) * pageSize, so it is treated as a total item count from the
     * last response.
     */
    private var pageCount = 0

    private var adapter: TabletPurchaseHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.string.home_purchase_history)
        initRecyclerView()
        initRefreshLayout()

        // Must follow initRefreshLayout: the refresh it starts runs onRefresh, which loads page 0.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    override fun startObserve() {
        viewModel.historyData.observe(this, ::onHistoryLoaded)
    }

    override fun initVM() = PayViewModel()

    private fun initRecyclerView() {
        adapter = TabletPurchaseHistoryAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 2)
        // Two columns with 14 dp spacing between cells; false leaves the outer edges without
        // spacing.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(GridSpacingItemDecoration(2, 14f.getDpInt(), false))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter?.setOnItemClickListener(::onItemClick)
    }

    private fun initRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            enableFootView()
            // With auto load-more on, reaching the bottom calls onLoadMore without a pull.
            setAutoLoadMore(true)
            setHeaderView(RefreshHeaderView(this@TabletPurchaseHistoryActivity))
            setBottomView(RefreshFooterView(this@TabletPurchaseHistoryActivity))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    currentPage = 0
                    viewModel.loadPurchaseHistory(currentPage, pageSize)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // 如果当前已经是最后一页，则结束加载更多
                    if ((currentPage + 1) * pageSize >= pageCount) {
                        this@TabletPurchaseHistoryActivity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore()
                    } else {
                        currentPage++
                        viewModel.loadPurchaseHistory(currentPage, pageSize)
                    }
                }
            })
            // 是否启用越界回弹
            setEnableOverScroll(false)
        }
    }

    private fun onHistoryLoaded(data: PurchaseHistoryData) {
        // Overwritten by every response, so the load-more limit follows the latest total.
        pageCount = data.pageCount

        // Page 0 replaces the list: old items are cleared before appending, and the pull-down
        // indicator is closed.
        if (currentPage == 0) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
        }
        // The load-more indicator is closed after every response, whatever the page.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishLoadmore()

        // An empty or null orders list sets the empty-state layout instead of adding items.
        if (data.orders.isNullOrEmpty()) {
            adapter?.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
        } else {
            val orders = data.orders
            adapter?.addData(orders)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
