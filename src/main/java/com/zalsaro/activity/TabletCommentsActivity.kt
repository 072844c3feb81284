/*
 * Shows the signed-in user's received comments in a paged list with pull-to-refresh and footer
 * load-more. initRecycler wires the adapter, refresh callbacks and click handlers before onCreate
 * requests page 0. Each response reaches the comments observer in startObserve, which replaces the
 * list for page 0 and appends otherwise. pageNum is shared between the callbacks and the observer,
 * so it must be set before each fetch. Row clicks open the commented content, and avatar clicks
 * open a profile or the login screen.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.adapter.comment.TabletCommentAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.CommentData
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.tablet_login.LoginActivity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import app.player.model.CommentItem
import app.databinding.ActivityTabletGetPraiseBinding

class TabletCommentsActivity : BaseVMActivity<HomePagerViewModel, ActivityTabletGetPraiseBinding>() {

    /**
     * Zero-based index of the latest request; the observer reads it to choose between replacing
     * and appending.
     */
    private var pageNum:Int=0
    /**
     * Taken from each response and compared with items requested so far, so the end check treats
     * it as an item total.
     */
    private var pageCount: Int=0
    private var pageSize: Int=15

    private lateinit var dataList:ArrayList<CommentItem>
    private lateinit var commentAdapter:TabletCommentAdapter
    override fun provideContentViewId(): Int = R.layout.tablet_activity_follow

    override fun initVM(): HomePagerViewModel = HomePagerViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.home_pager_comments))

        initRecycler()
        // With no token nothing is fetched, so the list stays blank until a pull-to-refresh.
        if (UserInfoUtils.getToken().isNotEmpty()) {
            viewModel.fetchComments(page = pageNum, pageSize = pageSize)
        }

    }

    override fun startObserve() {
        viewModel.comments.run {
            observe(this@TabletCommentsActivity) { comments ->
                pageCount=comments.pageCount
                // On refresh the old rows are cleared only when page 0 arrives, so they stay
                // visible during the request.
                if (pageNum==0){
                    dataList.clear()
                    dataBinding.refreshLayout.finishRefreshing()
                }
                // Runs for every response so a pending footer load-more always stops spinning.
                dataBinding.refreshLayout.finishLoadmore()
                if (comments.comments.isNullOrEmpty()){
                    commentAdapter.setEmptyView(R.layout.tablet_empty_recycler_view_tips)
                    commentAdapter.notifyDataSetChanged()
                }else{
                    for (commentData in comments.comments){
                        // The adapter holds CommentItem, so each CommentData is wrapped before
                        // being appended.
                        val commentItem = CommentItem(0)
                        commentItem.commentData = commentData
                        dataList.add(commentItem)
                    }
                    commentAdapter.notifyDataSetChanged()

                }

            }
        }
    }

    fun openCommentTarget(commentData: CommentData.Comments?) {
        commentData?.let {
            // Any other type, or a null comment, opens nothing.
            when (it.type) {
                "article", "graphic"-> {
                    TabletNewsDetailsActivity.launch(this,it.assetId)

                }
                "tordaria" -> {

                    TabletShortVideoDetailsActivity.start(this,it.assetId)
                }
            }
        }
    }


    fun initRecycler() {
        dataList=ArrayList()
        commentAdapter = TabletCommentAdapter(dataList)
        dataBinding.refreshLayout.enableFootView()
        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                pageNum = 0
                viewModel.fetchComments(pageNum,pageSize)


            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // With pageSize 15 and pageCount 40, pages 1 and 2 are fetched (15 < 40, 30 < 40)
                // and the next attempt stops because 45 >= 40.
                if ((pageNum + 1) * pageSize >= pageCount) {
                    dataBinding.refreshLayout.finishLoadmore()
                    //没有更多了
                } else {
                    // Pre-increment stores the new index before the request, so the observer sees
                    // a non-zero pageNum and appends.
                    viewModel.fetchComments(++pageNum, pageSize)
                }
            }

        })
        commentAdapter.setOnAvatarListener(object :TabletCommentAdapter.OnAvatarClickListener{
            override fun onAvatarClick(position: Int) {
                //判断是否登录
                if (UserInfoUtils.userInfo() == null || UserInfoUtils.userInfo().getToken().isNullOrEmpty()) {
                    // Not signed in: open login with request code 1009 and no transition
                    // animation.
                    this@TabletCommentsActivity.startActivityForResult(
                        Intent(
                            this@TabletCommentsActivity,
                            LoginActivity::class.java
                        ), 1009
                    )
                    this@TabletCommentsActivity.overridePendingTransition(0, 0)
                } else {
                    val bundle = Bundle()
                    val commentItem = dataList[position].commentData
                    bundle.putString("member_id", "${commentItem.memberId}")
                    // memberId is formatted as a string to match the signed-in member; a match
                    // opens TabletHomePageActivity, otherwise TabletThirdPartPageActivity, both
                    // with the member_id extra.
                    if ("${commentItem.memberId}" == UserInfoUtils.userInfo()?.userInfo?.memberId){
                        val intent = Intent(this@TabletCommentsActivity, TabletHomePageActivity::class.java)
                        intent.putExtras(bundle)
                        this@TabletCommentsActivity.startActivity(intent)
                    }else{
                        val intent = Intent(this@TabletCommentsActivity, TabletThirdPartPageActivity::class.java)
                        intent.putExtras(bundle)
                        this@TabletCommentsActivity.startActivity(intent)

                    }
                }
            }

        })

        //跳不同的页面
        commentAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                if (dataList.size>position){
                    val commentItem = dataList[position]
                    openCommentTarget(commentItem.commentData)

                }


            }
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = commentAdapter

    }
}
