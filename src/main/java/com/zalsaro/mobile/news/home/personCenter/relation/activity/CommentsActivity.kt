/*
 * Shows the logged-in user's comments in a paged list with pull-to-refresh and load-more, and
 * opens the commented content when an item is tapped. onCreate builds the adapter and listeners
 * and fetches page 0 only when a token exists. Each response arrives through viewModel.comments in
 * onCommentsLoaded, which stores pageCount, replaces the list for page 0 and appends for later
 * pages. pageIndex is shared state: refresh resets it, load-more advances it, and onCommentsLoaded
 * reads it to choose between replace and append. Avatar taps open the user's own homepage or a
 * third-party page, depending on the memberId.
 */
package com.zalsaro.mobile.news.home.personCenter.relation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.SwipeRecyclerBinding3
import news.personcenter.entity.CommentItem
import app.ui.ext.requireLogin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.adapter.CommentAdapter
import com.zalsaro.network.bean.tordaria.CommentData
import com.zalsaro.network.viewModel.HomePagerViewModel

class CommentsActivity : BaseVMActivity<HomePagerViewModel, SwipeRecyclerBinding3>() {
    /**
     * Zero-based index of the last requested page.
     */
    private var pageIndex = 0
    private var pageSize = 15
    /**
     * The load-more check compares this value with item totals (pageIndex + 1) * pageSize, not
     * with a page number.
     */
    private var pageCount = 0
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned after
     * setupList.
     */
    private lateinit var dataList: ArrayList<CommentItem>
    private lateinit var commentAdapter: CommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.home_pager_comments))
        setupList()

        // Without a token nothing is fetched, and the adapter shows its empty view.
        if (UserInfoUtils.getToken().isNotEmpty()) {
            viewModel.fetchComments(pageIndex, pageSize)
        }
    }

    override fun provideContentViewId(): Int = R.layout.activity_comments

    override fun initVM(): HomePagerViewModel {
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun startObserve() {
        viewModel.comments.observe(this) {
            onCommentsLoaded(it)
        }
    }

    private fun setupList() {
        dataList = ArrayList()
        commentAdapter = CommentAdapter(dataList)
        commentAdapter.setEmptyView(R.layout.empty_recycler_view_tips)

        dataBinding.swipeRefresh.run {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    pageIndex = 0
                    viewModel.fetchComments(pageIndex, pageSize)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // With pageSize 15 and pageCount 40, index 0 gives 15 and index 1 gives 30, so
                    // pages 1 and 2 load; at index 2 the product is 45, which is at least 40, so
                    // loading stops without a request.
                    if ((pageIndex + 1) * pageSize >= pageCount) {
                        dataBinding.swipeRefresh.finishLoadmore()
                    } else {
                        // The index is raised before the request so that onCommentsLoaded sees a
                        // non-zero page and appends instead of clearing.
                        pageIndex++
                        viewModel.fetchComments(pageIndex, pageSize)
                    }

                }
            })
        }

        commentAdapter.run {
            setOnAvatarListener(object : CommentAdapter.OnAvatarClickListener {
                override fun onAvatarClick(position: Int) {
                    // A true result from requireLogin stops the navigation.
                    if (requireLogin(this@CommentsActivity)) {
                        return
                    }

                    val bundle = Bundle()
                    val comments = dataList[position].commentData
                    bundle.putString("member_id", comments.memberId.toString())

                    // The ids are compared as strings, and a match opens the user's own
                    // HomePageActivity. Both targets receive member_id.
                    if (comments.memberId.toString() == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                        val intent = Intent(this@CommentsActivity, HomePageActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)

                    } else {
                        val intent =
                            Intent(this@CommentsActivity, ThirdPartPageActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                }
            })

            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }


        dataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CommentsActivity)
            adapter = commentAdapter
        }
    }

    private fun onCommentsLoaded(userComments: CommentData) {

        pageCount = userComments.pageCount

        // Only page 0 clears the list and ends the refresh animation, while the load-more footer
        // is stopped for every response.
        if (pageIndex == 0) {
            dataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }

        dataBinding.swipeRefresh.finishLoadmore()

        // An empty later page adds nothing and keeps earlier items. An empty page 0 leaves the
        // cleared list, so the empty view appears.
        if (userComments.comments.isNullOrEmpty()) {

            commentAdapter.setEmptyView(R.layout.empty_recycler_view_tips)
            commentAdapter.notifyDataSetChanged()

        } else {
            for (comments in userComments.comments) {
                val commentItem = CommentItem(0)
                commentItem.commentData = comments
                dataList.add(commentItem)
            }

            commentAdapter.notifyDataSetChanged()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This skips taps whose position no longer exists in dataList.
        if (dataList.size > position) {
            openCommentTarget(dataList[position].commentData)
        }
    }

    /**
     * 评论的原文
     */
    private fun openCommentTarget(comments: CommentData.Comments?) {
        comments?.run {
            // "article", "graphic" and any other type open ArticleDetailActivity. Only "tordaria"
            // opens SmallVideoDetailActivity, and null comments open nothing.
            when (this.type) {
                "article", "graphic" -> ArticleDetailActivity.start(this@CommentsActivity, assetId)
                "tordaria" -> {
                    SmallVideoDetailActivity.launch(this@CommentsActivity, assetId)
                }
                else -> {
                    ArticleDetailActivity.start(this@CommentsActivity, assetId)
                }
            }
        }
    }
}
