/*
 * Lists the followers or the followed members of the member named in the member_id extra, chosen
 * by the isFans extra, 15 per page. The adapter's auto load-more module and the refresh layout's
 * footer can both request the next page. Both share pageNum and pageCount with the fans observer,
 * which clears the list for page 0 and appends otherwise. Row clicks open a profile or login, and
 * the follow button sends a follow or unfollow request for that row.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.adapter.follow.TabletFollowActivityAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.home.R
import com.zalsaro.network.bean.FansDate
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.tablet_login.LoginActivity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.databinding.ActivityTabletGetPraiseBinding

class TabletFanActivity : BaseVMActivity<HomePagerViewModel, ActivityTabletGetPraiseBinding>() {

    companion object {
        /**
         * Extra key for the followers (true) or followed (false) choice; callers read it through
         * getFansKey.
         */
        private val isFansKey="isFans"
        fun getFansKey()=isFansKey
    }

    private lateinit var memberId: String

    private var isFans:Boolean=false

    private var pageNum:Int=0
    private var pageCount: Int=0
    private var pageSize: Int=15

    private lateinit var dataList:ArrayList<FansDate.Subscribes>

    private lateinit var followerAdapter: TabletFollowActivityAdapter


    override fun provideContentViewId(): Int = R.layout.tablet_activity_follow

    override fun initVM(): HomePagerViewModel = HomePagerViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRecycler()
        // The listeners from initRecycler read memberId only when they fire, so assigning it
        // afterwards works; a missing extra throws NullPointerException here.
        memberId=intent.getStringExtra("member_id")!!
        //粉丝
        (this@TabletFanActivity).run {
            // Defaults to the followed list; the flag picks the title and the action sent with
            // every fetch.
            isFans =
                intent.getBooleanExtra(isFansKey, false)
            if (isFans){
                setToolbar(R.string.fans_title)

            }else{
                setToolbar(R.string.follow_title)

            }
        }
        viewModel.fetchFansList(targetMemberId=memberId, page=pageNum, pageSize = pageSize, action = if (isFans) "fans" else "subscribe")




    }



    override fun startObserve() {
        viewModel.fans.run {
            observe(this@TabletFanActivity) {  user ->
                pageCount=user.pageCount
                if (pageNum==0){
                    dataList.clear()
                    dataBinding.refreshLayout.finishRefreshing()
                }
                // Both load-more mechanisms are finished on every response because either may have
                // made the request.
                dataBinding.refreshLayout.finishLoadmore()
                followerAdapter.loadMoreModule.loadMoreComplete()
                // A null or empty page appends nothing and sets the empty-state layout.
                if (user.subscribes.isNullOrEmpty()){
                    followerAdapter.notifyDataSetChanged()
                    followerAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                }else{
                    dataList.addAll(user.subscribes)
                    followerAdapter.notifyDataSetChanged()

                }
            }
        }
    }

    fun initRecycler() {
        dataList= ArrayList<FansDate.Subscribes>()
        followerAdapter = TabletFollowActivityAdapter(R.layout.tablet_item_news_person_center_follower,dataList)
        followerAdapter.loadMoreModule.isEnableLoadMore=true
        followerAdapter.loadMoreModule.isAutoLoadMore=true
        followerAdapter.loadMoreModule.loadMoreView= VodLoadMoreView()
        followerAdapter.loadMoreModule.setOnLoadMoreListener {
            // Same end test as the footer: with pageCount 20, page 1 is fetched (15 < 20) and the
            // next attempt calls loadMoreEnd (30 >= 20).
            if ((pageNum + 1) * pageSize >= pageCount) {
                //没有更多了
                followerAdapter.loadMoreModule.loadMoreEnd()

            } else {
                // pageNum is incremented before the call so the request and the observer see the
                // new index.
                viewModel.fetchFansList(targetMemberId=memberId,++pageNum, pageSize, action = if (isFans) "fans" else "subscribe")
            }
        }
        //跳不同的页面
        followerAdapter.run {
            setOnItemClickListener { _, _, position ->
                //判断是否登录
                if (UserInfoUtils.userInfo() == null || UserInfoUtils.userInfo().getToken().isNullOrEmpty()) {
                    this@TabletFanActivity.startActivityForResult(
                        Intent(
                            this@TabletFanActivity,
                            LoginActivity::class.java
                        ), 1009
                    )
                    this@TabletFanActivity.overridePendingTransition(0, 0)
                } else {
                    val bundle = Bundle()
                    bundle.putString("member_id",dataList[position].memberId)
                    // The signed-in member's own id opens TabletHomePageActivity; any other opens
                    // TabletThirdPartPageActivity, both with member_id.
                    if (dataList[position].memberId == UserInfoUtils.userInfo()?.userInfo?.memberId){
                        val intent = Intent(this@TabletFanActivity, TabletHomePageActivity::class.java)
                        intent.putExtras(bundle)
                        this@TabletFanActivity.startActivity(intent)
                    }else{
                        val intent = Intent(this@TabletFanActivity, TabletThirdPartPageActivity::class.java)
                        intent.putExtras(bundle)
                        this@TabletFanActivity.startActivity(intent)

                    }
                }

            }
        }

        //关注
        followerAdapter.setOnFollowClickListener(object :TabletFollowActivityAdapter.OnFollowClickListener{
            override fun onFollowClick(position: Int, isFollower: Boolean) {
                //关注按钮
                viewModel.followUser(followerAdapter.data[position].memberId,if (isFollower) "Y" else "N")
            }

        })

        //垂直
        val manager = LinearLayoutManager(this)

        dataBinding.recyclerView.layoutManager = manager
        dataBinding.recyclerView.adapter = followerAdapter

        // Enables the footer so onLoadMore below can fire alongside the adapter's load-more
        // module.
        dataBinding.refreshLayout.enableFootView()

        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Resetting to 0 before the fetch makes the observer clear the list when the
                // response arrives.
                pageNum = 0
                viewModel.fetchFansList(targetMemberId=memberId, pageNum, pageSize = pageSize, action = if (isFans) "fans" else "subscribe")
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                if ((pageNum + 1) * pageSize >= pageCount) {
                    dataBinding.refreshLayout.finishLoadmore()
                    //没有更多了
                } else {
                    viewModel.fetchFansList(targetMemberId=memberId,++pageNum, pageSize = pageSize, action = if (isFans) "fans" else "subscribe")
                }
            }

        })

    }
}
