/*
 * Shows a paged list of the accounts a member follows; the member's id comes from the "member_id"
 * extra. Every fetchFansList call passes the extra "subscribe" argument. Responses arrive on
 * HomePagerViewModel's fans LiveData and pass through onSubscribesLoaded, which clears dataList
 * when pageIndex is 0 and appends otherwise. Refresh, the swipeRefresh footer and the adapter's
 * auto load-more all read and advance the one pageIndex field. Row taps route to a profile page.
 */
package com.zalsaro.mobile.news.home.personCenter.relation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.mobile.news.home.personCenter.relation.adapter.FollowerAdapter
import com.zalsaro.network.bean.FansDate
import com.zalsaro.network.viewModel.HomePagerViewModel
import app.ui.binding4.RecyclerRefreshBinding2
import app.ui.ext.requireLogin
import app.vod.loadmore.VodLoadMoreView

class FollowerActivity: BaseVMActivity<HomePagerViewModel, RecyclerRefreshBinding2>() {


    /**
     * Zero-based index of the last requested page; 0 is what makes a response replace the list.
     */
    private var pageIndex = 0
    /**
     * Taken from each response; the next-page test is (pageIndex+1)*pageSize < pageCount.
     */
    private var pageCount = 0

    private var pageSize = 15

    private lateinit var followerAdapter: FollowerAdapter
    private lateinit var dataList : ArrayList<FansDate.Subscribes>

    private lateinit var memberId:String

    override fun initVM() =
        ViewModelProvider(this).get(HomePagerViewModel::class.java)

    override fun provideContentViewId(): Int {
        return R.layout.news_person_center_activity_follower
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.follow_title))
        setupList()
        // The !! throws when the extra is absent. The assignment comes after setupList, which is
        // fine because the listeners only use memberId once they fire.
        memberId = intent.getStringExtra("member_id")!!

        // The first request passes page 0 explicitly, with the same four arguments used by refresh
        // and load-more.
        viewModel.fetchFansList(memberId,pageIndex,pageSize,"subscribe")
    }


    override fun startObserve() {
        // Responses from every request path arrive on this one LiveData.
        viewModel.fans.observe(this, Observer {
            onSubscribesLoaded(it)
        })
    }

    private fun setupList() {
        dataList = ArrayList()
        followerAdapter = FollowerAdapter(R.layout.item_news_person_center_follower, dataList)
        followerAdapter.loadMoreModule.isEnableLoadMore = true
        // The adapter triggers loadMore on its own as the list end comes into view, in addition to
        // the swipeRefresh footer.
        followerAdapter.loadMoreModule.isAutoLoadMore = true
        followerAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        followerAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        followerAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        followerAdapter.setOnFollowListener(object : FollowerAdapter.OnFollowListener{
            override fun onFollow(targetMemberId: String, isFollow: Boolean) {
                // The toggle becomes "Y" or "N" for followUser; dataList is left unchanged.
                viewModel.followUser(targetMemberId, if(isFollow) "Y" else "N")
            }
        })

        val linearLayoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = followerAdapter
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Setting 0 here makes onSubscribesLoaded clear the old entries when the response
                // comes back.
                pageIndex = 0
                viewModel.fetchFansList(memberId,pageIndex,pageSize,"subscribe")

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Example with pageSize 15 and pageCount 20: at pageIndex 0, 15 < 20, so page 1 is
                // requested; at pageIndex 1, 30 < 20 fails and the footer just closes.
                val hasMoreData = (pageIndex+1)*pageSize < pageCount
                if (!hasMoreData) {
                    dataBinding.swipeRefresh.finishLoadmore()
                } else {
                    // The index is incremented before it is sent, so the stored value matches the
                    // page requested.
                    viewModel.fetchFansList(memberId,++pageIndex,pageSize,"subscribe")
                }
            }
        })
    }

    private fun loadMore() {
        val hasMoreData = (pageIndex+1)*pageSize < pageCount
        if (!hasMoreData) {
            // Puts the adapter footer into its no-more-data state.
            followerAdapter.loadMoreModule.loadMoreEnd()
        } else {
            // Incrementing first means the response sees a non-zero pageIndex and appends.
            pageIndex++
            viewModel.fetchFansList(memberId,pageIndex,pageSize,"subscribe")
        }
    }

    private fun onSubscribesLoaded(date: FansDate) {
        pageCount = date.pageCount
        // The first page replaces the list and ends the pull-to-refresh
        if (pageIndex == 0) {
            dataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        // Runs on every response, closing the footer load whichever path started it.
        dataBinding.swipeRefresh.finishLoadmore()

        // A null or empty batch on any page empties the adapter's list and shows the empty-tips
        // layout.
        if (date.subscribes.isNullOrEmpty()) {
            followerAdapter.setList(null)
            followerAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
        } else {
            dataList.addAll(date.subscribes!!)
            followerAdapter.notifyDataSetChanged()
            // Re-arms the adapter's auto load-more for the next page.
            followerAdapter.loadMoreModule.loadMoreComplete()
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The profile opens only when requireLogin returns false.
        if (!requireLogin(this)) {
            val bundle = Bundle()
            bundle.putString("member_id", dataList[position].memberId)
            // The signed-in user's own entry opens their own home page
            if(dataList[position].memberId== UserInfoUtils.userInfo()?.userInfo?.memberId){
                val intent = Intent(this, HomePageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }else{
                // Without signed-in user info the comparison is against null, so entries with a
                // memberId always reach this branch.
                val intent = Intent(this, ThirdPartPageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
