/*
 * Shows a paged list of praise entries for the member whose id comes in the launching intent, with
 * pull-to-refresh and load-more. onCreate sets up the list and asks the view model for page 0.
 * startObserve receives each page, clears the rows when page 0 comes back, and turns each entry
 * into a PraiseItem whose number is picked by its praiseType. The refresh listener resets
 * pageIndex to 0 or moves it forward, and the pageCount from the last response decides when
 * load-more stops. Clicking a row opens a detail screen for some types.
 */
package com.zalsaro.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.adapter.home.TabletGetPraiseAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.player.model.PraiseItem
import app.databinding.ActivityTabletGetPraiseBinding

class TabletGetPraiseActivity : BaseVMActivity<HomePagerViewModel, ActivityTabletGetPraiseBinding>() {

    /**
     * pageIndex is the page last asked for, starting at 0; pageCount comes from each response and
     * is tested against (pageIndex+1)*pageSize in onLoadMore.
     */
    private var pageIndex = 0
    private var pageSize = 15
    private var pageCount = 0

    private lateinit var getPariseAdapter: TabletGetPraiseAdapter
    private lateinit var dataList: ArrayList<PraiseItem>
    private lateinit var memberId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.praise_title))
        initRecyclerView()
        // The intent must carry member_id; the !! throws if it is absent.
        memberId = intent.getStringExtra("member_id")!!
        viewModel.fetchPraiseList(memberId, pageIndex, pageSize)
    }

    override fun provideContentViewId() = R.layout.tablet_activity_follow

    override fun initVM(): HomePagerViewModel {
        return HomePagerViewModel()
    }

    override fun startObserve() {
        viewModel.praise.observe(this) {
            // Every response overwrites pageCount, so the stop test in onLoadMore uses the latest
            // value.
            pageCount = it.pageCount
            // Only a page 0 response (first load or refresh) clears the rows and ends the refresh
            // animation.
            if (pageIndex == 0) {
                dataList.clear()
                dataBinding.refreshLayout.finishRefreshing()
            }
            // Load-more is finished on every response, whatever the page.
            dataBinding.refreshLayout.finishLoadmore()
            // On an empty or null page the empty view is set and the adapter is notified. Rows
            // from earlier pages are kept, because the list is only cleared on page 0.
            if (it.praiseList.isNullOrEmpty()) {
                getPariseAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                getPariseAdapter.notifyDataSetChanged()
                return@observe
            }
            it.praiseList.forEach { bean ->
                val item = when (bean.praiseType) {
                    "tordaria" -> {
                        PraiseItem(2)
                    }
                    "comment" -> {
                        PraiseItem(1)
                    }
                    "article" -> {
                        PraiseItem(0)
                    }
                    else -> {
                        PraiseItem(1)
                    }
                }
                item.praiseData = bean
                dataList.add(item)
            }
            getPariseAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        dataList = ArrayList()
        getPariseAdapter = TabletGetPraiseAdapter(dataList)
        getPariseAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val praiseItem = getPariseAdapter.data[position] as PraiseItem
                when (praiseItem.praiseData.praiseType) {
                    "tordaria" -> {
                        // Only "tordaria" and "article" items open a detail screen, and only when
                        // assetId is non-null.
                        praiseItem.praiseData.assetId?.also {
                            TabletShortVideoDetailsActivity.start(
                                this@TabletGetPraiseActivity,
                                it
                            )
                        }
                    }
                    "article"->{
                        praiseItem.praiseData.assetId?.also {
                            TabletNewsDetailsActivity.launch(
                                this@TabletGetPraiseActivity,
                                it
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        dataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TabletGetPraiseActivity)
            adapter = getPariseAdapter
        }
        dataBinding.refreshLayout.apply {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // Load-more stops once the next page would start at or past pageCount; with
                    // pageCount 40 and pageSize 15, index 0 gives 15 < 40 and fetches page 1,
                    // index 1 gives 30 < 40 and fetches page 2, and index 2 gives 45 >= 40 and
                    // only ends the load-more.
                    when{
                        ((pageIndex+1)* pageSize) >= pageCount ->{
                            dataBinding.refreshLayout.finishLoadmore()
                        }
                        else->{
                            // The prefix ++ raises pageIndex before the call, so the request is
                            // for the next page.
                            viewModel.fetchPraiseList(memberId, ++pageIndex, pageSize)
                        }
                    }

                }
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // Going back to page 0 makes the observer clear the old rows when the response
                    // arrives.
                    pageIndex = 0
                    viewModel.fetchPraiseList(memberId, pageIndex, pageSize)
                }
            })
        }
    }

}
