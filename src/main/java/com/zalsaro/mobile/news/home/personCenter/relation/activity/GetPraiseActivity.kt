/*
 * Shows the praises a member has received as a paged list that pull-to-refresh resets and that two
 * load-more paths extend: the refresh layout's footer and the adapter's auto load-more. onCreate
 * builds the list, reads the member id and asks HomePagerViewModel for page 0. Each reply arrives
 * through the observed praise LiveData in showPraises. showPraises clears the list when page is 0
 * and otherwise appends. Refresh and both load-more paths share the page field, and showPraises
 * reads it when a reply arrives rather than when the request was sent.
 */
package com.zalsaro.mobile.news.home.personCenter.relation.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.relation.adapter.GetPraiseAdapter
import com.zalsaro.network.bean.PraiseDate
import com.zalsaro.network.viewModel.HomePagerViewModel
import app.ui.binding4.ActivityGetPraiseBinding
import app.vod.loadmore.VodLoadMoreView
import app.praise.item.PraiseItem
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

/**
 * description: 点赞页面
 */
class GetPraiseActivity : BaseVMActivity<HomePagerViewModel, ActivityGetPraiseBinding>() {
    private lateinit var praiseAdapter: GetPraiseAdapter
    /**
     * Set in onCreate from the "member_id" extra; the !! there throws if the extra is absent, so
     * the screen cannot start without it.
     */
    private lateinit var memberId: String
    /**
     * Zero-based index of the last page requested; while it is 0 the next reply replaces the list
     * instead of being appended.
     */
    private var page = 0
    private var pageSize = 15
    /**
     * Taken from each reply and compared with (page + 1) * pageSize, so it works as a total item
     * count: with 40 and a pageSize of 15, pages 0, 1 and 2 load, then 45 >= 40 stops further
     * requests.
     */
    private var pageCount = 0

    /**
     * Handed to the adapter in initList, then changed in place by showPraises, with
     * notifyDataSetChanged after each change.
     */
    private lateinit var dataList: ArrayList<PraiseItem>

    override fun startObserve() {
        viewModel.praise.observe(this) { showPraises(it) }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_get_parise;
    }

    override fun initVM(): HomePagerViewModel {
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.praise_title))
        // initList runs first because showPraises and the list listeners use dataList and
        // praiseAdapter, which it creates.
        initList()
        memberId = intent.getStringExtra("member_id")!!
        viewModel.fetchPraiseList(memberId, page, pageSize)
    }

    private fun showPraises(date: PraiseDate) {
        pageCount = date.pageCount
        // A page-0 reply comes from the first load or a refresh, so the old rows are dropped and
        // the pull-down spinner is stopped.
        if (page == 0) {
            dataList.clear()
            praiseAdapter.notifyDataSetChanged()
            dataBinding.refreshLayout.finishRefreshing()
        }
        // Either load-more path may have started this request, so both indicators are stopped on
        // every reply.
        dataBinding.refreshLayout.finishLoadmore()
        praiseAdapter.loadMoreModule.loadMoreComplete()
        val praiseList = date.praiseList
        // A null or empty list shows the empty-view layout and returns before the final notify;
        // pageCount and the spinners are already updated by then.
        if (praiseList.isNullOrEmpty()) {
            praiseAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            return
        }
        // Item types: 0 article, 1 comment, 2 small video
        for (praises in praiseList) {
            // Any praiseType other than "article" or "tordaria" lands on type 1, so unknown types
            // are laid out as comments.
            val praiseItem: PraiseItem = when (praises.praiseType) {
                "article" -> {
                    PraiseItem(0)
                }
                "tordaria" -> {
                    PraiseItem(2)
                }
                "comment" -> {
                    PraiseItem(1)
                }
                else -> {
                    PraiseItem(1)
                }
            }
            praiseItem.praiseData = praises
            dataList.add(praiseItem)
        }

        //Notify the adapter that the list changed
        praiseAdapter.notifyDataSetChanged()
    }

    private fun initList() {
        dataList = ArrayList()
        praiseAdapter = GetPraiseAdapter(dataList)
        praiseAdapter.loadMoreModule.isEnableLoadMore = true
        praiseAdapter.loadMoreModule.isAutoLoadMore = true
        praiseAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        praiseAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        praiseAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = praiseAdapter

        dataBinding.refreshLayout.enableFootView()
        // Pull-up and pull-down on the TwinklingRefreshLayout; these run beside the adapter's own
        // load-more in loadMore.
        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Uses the same end test as loadMore; once the last page is loaded it only stops
                // the footer spinner.
                if ((page + 1) * pageSize >= pageCount) {
                    dataBinding.refreshLayout.finishLoadmore()
                } else {
                    // ++page advances the shared index before the request, so showPraises appends
                    // the reply instead of replacing the list.
                    viewModel.fetchPraiseList(memberId, ++page, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting page before the request makes showPraises clear the list when the
                // reply comes back.
                page = 0
                viewModel.fetchPraiseList(memberId, page, pageSize)
            }
        })


    }

    /**
     * Called by the adapter's auto load-more; at the end it calls loadMoreEnd so the adapter stops
     * asking, otherwise it fetches the next page.
     */
    private fun loadMore() {
        if ((page + 1) * pageSize >= pageCount) {
            praiseAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            viewModel.fetchPraiseList(memberId, page, pageSize)
        }
    }

    /**
     * Looks the row up in praiseAdapter.data by the clicked position.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val praiseItem = praiseAdapter.data[position]
        // Only "tordaria" and "article" open a detail screen. Comments do nothing, and a null
        // assetId returns without navigating.
        if (praiseItem.praiseData.praiseType == "tordaria") {
            SmallVideoDetailActivity.launch(
                this, praiseItem.praiseData.assetId ?: return
            )
        } else if (praiseItem.praiseData.praiseType == "article") {
            ArticleDetailActivity.start(this, praiseItem.praiseData.assetId ?: return)
        }
    }

}
