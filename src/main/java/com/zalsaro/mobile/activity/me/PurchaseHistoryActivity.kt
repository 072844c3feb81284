/*
 * Lists the member's purchase orders in pages of 15, with pull-to-refresh and load-more. Both
 * listeners request a page from PayViewModel, and each result returns through historyData to
 * onOrdersLoaded. That method either resets or extends dataList, depending on the shared
 * pageIndex. The skin name picks which adapter the RecyclerView shows, but both adapters are kept
 * on the same list.
 */
package com.zalsaro.mobile.activity.me

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.PurchaseHistoryAdapter
import com.zalsaro.mobile.mobile.adapter.PurchaseHistoryMgrAdapter
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.viewModel.PayViewModel
import app.ui.binding4.BaseRecyclerSwipeBinding
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import skin.support.utils.SkinPreference

class PurchaseHistoryActivity : BaseVMActivity<PayViewModel, BaseRecyclerSwipeBinding>() {

    /**
     * Page number of the latest request; 0 marks a first-page load that replaces the list.
     */
    private var pageIndex = 0
    /**
     * Taken from the latest response and compared with (pageIndex + 1) * pageSize to decide
     * whether more pages exist.
     */
    private var pageCount = 0
    private val pageSize = 15
    private lateinit var purchaseHistoryAdapter: PurchaseHistoryAdapter
    private lateinit var purchaseHistoryMgrAdapter: PurchaseHistoryMgrAdapter
    /**
     * Holds every order loaded since the last refresh; both adapters are given this same list.
     */
    private lateinit var dataList: ArrayList<PurchaseHistoryData.Order>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.string.home_purchase_history)
        dataList = arrayListOf()

        initAdapters()

        // No load is requested directly here; the first page comes from the refresh listener's
        // onRefresh.
        dataBinding.swipeRefreshLayout.startRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun provideContentViewId() = R.layout.activity_purchase_history

    override fun initVM(): PayViewModel = ViewModelProvider(this)[PayViewModel::class.java]

    override fun startObserve() {
        viewModel.historyData.observe(this) {
            onOrdersLoaded(it)
        }
    }

    private fun initAdapters() {
        purchaseHistoryAdapter = PurchaseHistoryAdapter()
        purchaseHistoryMgrAdapter = PurchaseHistoryMgrAdapter()

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The "mgr" skin shows the mgr adapter; the other adapter is still updated in
        // onOrdersLoaded.
        dataBinding.recyclerView.adapter = if (SkinPreference.getInstance().skinName == "mgr") {
            purchaseHistoryMgrAdapter
        } else {
            purchaseHistoryAdapter
        }
        dataBinding.swipeRefreshLayout.enableFootView()
        dataBinding.swipeRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(
                tkRefreshLayout: TwinklingRefreshLayout?
            ) {
                pageIndex = 0
                viewModel.loadPurchaseHistory(pageIndex, pageSize)
            }

            override fun onLoadMore(
                tkRefreshLayout: TwinklingRefreshLayout?
            ) {
                // With pageCount 40: at pageIndex 0, 15 < 40 loads page 1; at 1, 30 < 40 loads
                // page 2; at 2, 45 >= 40 stops the load-more indicator.
                if ((pageIndex + 1) * pageSize >= pageCount) {
                    dataBinding.swipeRefreshLayout.finishLoadmore()
                } else {
                    pageIndex++
                    viewModel.loadPurchaseHistory(pageIndex, pageSize)
                }
            }
        })
    }

    private fun onOrdersLoaded(data: PurchaseHistoryData) {
        pageCount = data.pageCount

        // A first-page response clears the old orders and ends the refresh animation; later pages
        // only append.
        if (pageIndex == 0) {
            dataList.clear()
            dataBinding.swipeRefreshLayout.finishRefreshing()
        }

        dataBinding.swipeRefreshLayout.finishLoadmore()

        dataList.addAll(data.orders)

        // An empty response sets the empty view on both adapters and skips setList, so rows
        // already shown stay in place.
        if (data.orders.isNullOrEmpty()) {
            purchaseHistoryAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            purchaseHistoryMgrAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        } else {
            purchaseHistoryAdapter.setList(dataList)
            purchaseHistoryMgrAdapter.setList(dataList)
        }
    }
}
