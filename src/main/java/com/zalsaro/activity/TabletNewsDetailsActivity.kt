/*
 * Shows one article on a tablet screen: its body in a web view, the author with a follow button,
 * like, collect, share and comment controls, a paged list of other content by the same author and
 * a paged comment list. The id from the intent drives the first detail request. Every detail
 * response, including ones started by tapping a recommended item, goes through onArticleLoaded,
 * which resets both page counters, restarts the read timer and requests page 0 of recommendations
 * and comments. View-model results arrive as LiveData and are routed to the handlers registered in
 * startObserve. Account actions first check the stored token and open the login screen when it is
 * missing, and reading time is posted as a watch record on pause.
 */
package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.ChatKit
import app.dialog2.CommentInputDialog as InputDialog
import app.databinding.TabletActivityNewsDetailsBinding
import app.dialog.LoadingDialog
import com.zalsaro.common.util.ItemPaddingDecoration
import skin.support.utils.SkinPreference
import com.zalsaro.adapter.graphic.TabletGraphicContentCommentAdapter
import com.zalsaro.adapter.graphic.TabletGraphicContentRecommendAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.ArticleDetailData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.tablet_login.LoginActivity

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as through
 * launch.
 */
@Route(path = "/tablet/news")
class TabletNewsDetailsActivity :
    BaseVMActivity<TordaRiaViewModel, TabletActivityNewsDetailsBinding>() {
    companion object {
        /**
         * Puts the id under article_id, the key onCreate reads. With a null context the intent is
         * built but nothing is started.
         */
        fun launch(context: Context?, id: String) {
            val intent = Intent(context, TabletNewsDetailsActivity::class.java)
            intent.putExtra("article_id", id)
            context?.startActivity(intent)
        }
    }


    private lateinit var recommendAdapter: TabletGraphicContentRecommendAdapter
    private lateinit var commentAdapter: TabletGraphicContentCommentAdapter
    /**
     * Latest article from onArticleLoaded. It is null until the first detail response, and most
     * click handlers do nothing while it is null.
     */
    private var article: ArticleDetailData.Article? = null

    /**
     * Shown when a recommended article is opened, and dismissed when lists for the new article
     * arrive.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Recommendation paging is zero-based. recommendPageCount comes from each response and is
     * compared against (page + 1) * size to decide when to stop.
     */
    private var recommendPageSize = 3
    private var recommendPage: Int = 0
    private var recommendPageCount: Int = 0
    /**
     * Recommendations gathered across pages; the adapter is handed this list on each response.
     */
    private lateinit var recommendDataList: MutableList<UserHomePage.Content>
    /**
     * Comment paging uses the same scheme as recommendations, with 15 items per page.
     */
    private var commentPage: Int = 0
    private val commentPageSize: Int = 15
    private var commentPageCount: Int = 0
    private lateinit var commentDataList: MutableList<CommentsData.Comment>
    /**
     * The follow state the button shows. It is set from the article and flipped on each follow
     * click.
     */
    private var isFollow = false

    /**
     * Id from the launching intent. It is not updated when a recommended article replaces the one
     * shown.
     */
    private var articleId: String? = ""

    private var readStartTime: Long = 0

    /**
     * The comment box's original hint, kept so it can be restored after a muted article replaced
     * it.
     */
    private var commentHint: CharSequence? = null

    override fun initVM(): TordaRiaViewModel = TordaRiaViewModel()

    /**
     * The lists must exist before the adapters and the observers that fill them use them.
     */
    private fun initViews() {
        recommendDataList = mutableListOf()
        commentDataList = mutableListOf()
        loadingDialog = LoadingDialog(this)
        commentHint = dataBinding.commentInput.hint
        bindClickListeners()
        initRecommendList()
        initCommentList()
    }

    /**
     * Builds a dynamic link of type article for the asset, with the poster as preview image. It
     * falls back to the intent id when no article has loaded, then shares the shortened link once
     * it is created.
     */
    private fun shareArticle() {
        LogUtil.e(TAG, articleId)
        val params = linkedMapOf<String, String?>()
        params["type"] = "article"
        params["assetId"] = article?.assetId ?: articleId
        val dynamicLink = DynamicLinksManager.buildVodDynamicLink(params, "", article?.poster)
        DynamicLinksManager.createShortLink(this, dynamicLink) { shortUrl: String ->
            onShortUrlCreated(dynamicLink, shortUrl)
        }
    }

    /**
     * Hands the short link to the share flow with empty accompanying text.
     */
    private fun onShortUrlCreated(dynamicLink: String, shortUrl: String) {
        LogUtil.e(TAG, "dynamicLink:$dynamicLink")
        LogUtil.e(TAG, "shortUrl:$shortUrl")
        ShareManager.getInstance().share(this, shortUrl, "")
    }


    /**
     * The detail request goes out before the views are built; its result arrives later through the
     * observer on articleDetail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.graphic_article_details)
        // Without this extra no detail request is sent.
        articleId = intent.getStringExtra("article_id")
        articleId?.let { viewModel.getArticleDetail(it) }
        initViews()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getStringExtra("article_id")
    }


    /**
     * readStartTime stays 0 until an article loads, so no watch is posted before that. It is
     * cleared after posting and restarted on resume, so each pause reports whole seconds since the
     * last load or resume, e.g. 95 400 ms gives 95.
     */
    override fun onPause() {
        super.onPause()
        if (readStartTime > 0) {
            val duration = (System.currentTimeMillis() - readStartTime) / 1000
            viewModel.postTordaRiaWatchRecord(
                article?.assetId ?: articleId!!, duration,
                "article"
            )
            readStartTime = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts timing only once an article is shown, so onPause posts nothing for a screen
        // that never loaded.
        if (article != null) {
            readStartTime = System.currentTimeMillis()
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_news_details
    }

    /**
     * Draws the button for the current isFollow, then sets article.isSubscribe to the opposite of
     * what is shown: unfollowed writes Y and followed writes N. onFollowClick passes that value to
     * followUser, so it carries the change being requested.
     */
    private fun updateFollowButton() {
        if (!isFollow) {
            dataBinding.follow.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news)
            val drawable: Drawable
            // Under the mgr skin the text is black; otherwise it is white.
            if (SkinPreference.getInstance().skinName.equals("mgr")) {
                dataBinding.follow.setTextColor(ContextCompat.getColor(this, R.color.black))
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
            } else {
                dataBinding.follow.setTextColor(ContextCompat.getColor(this, R.color.white))
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
            }
            dataBinding.follow.text = getString(R.string.short_video_follow)
            dataBinding.follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            article?.isSubscribe = "Y"
        } else {
            dataBinding.follow.setBackgroundResource(R.drawable.tablet_graphic_no_follow_icon_style_news_mgr)
            dataBinding.follow.text = getString(R.string.home_pager_followed)
            dataBinding.follow.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.third_text_color_mgr
                )
            )
            dataBinding.follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            article?.isSubscribe = "N"
        }
    }

    /**
     * Binds each view-model stream to one handler for this activity's lifecycle. The collection
     * result is observed but ignored.
     */
    override fun startObserve() {
        viewModel.articleDetail.observe(this, ::onArticleLoaded)
        viewModel.comments.observe(this, ::onCommentsLoaded)
        viewModel.userHomePage.observe(this, ::onRecommendLoaded)
        viewModel.commentResult.observe(this, ::onCommentSent)
        viewModel.followResult.observe(this, ::onSubscribeResult)
        viewModel.collectionResult.observe(this, ::onEmptyCallback)
    }

    private fun bindClickListeners() {
        // Scrolls the comment section into view once the user is logged in.
        dataBinding.graphicCommentComments.clickDelay {
            // This login gate is shared by the account actions. When no token is stored, it opens
            // the login screen with request code 1009 and no transition animation, and the click
            // is dropped.
            if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                this@TabletNewsDetailsActivity.startActivityForResult(
                    Intent(this@TabletNewsDetailsActivity, LoginActivity::class.java),
                    1009
                )
                overridePendingTransition(0, 0)
                return@clickDelay
            }
            // Scrolls so the bottom edge of the graphic_read_more view sits at the top of the
            // visible area.
            dataBinding.scrollView.scrollTo(0, findViewById<TextView>(R.id.graphic_read_more).bottom)
        }
        dataBinding.writerIcon.clickDelay {
            val article = article
            if (article != null) {
                val bundle = Bundle()
                bundle.putString("member_id", article.memberId)
                // Matching member ids mean the author is the current user, which opens the own
                // home page. Any other author opens the third-party page; both receive member_id.
                if (article.memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                    val intent =
                        Intent(this@TabletNewsDetailsActivity, TabletHomePageActivity::class.java)
                    intent.putExtras(bundle)
                    this@TabletNewsDetailsActivity.startActivity(intent)
                } else {
                    val intent = Intent(
                        this@TabletNewsDetailsActivity,
                        TabletThirdPartPageActivity::class.java
                    )
                    intent.putExtras(bundle)
                    this@TabletNewsDetailsActivity.startActivity(intent)
                }
            }
        }
        dataBinding.follow.setOnClickListener(::onFollowClick)
        // Opens the comment input dialog, prefilled with the text already in the input box.
        dataBinding.graphicCommentEditAll.clickDelay {
            if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                this@TabletNewsDetailsActivity.startActivityForResult(
                    Intent(this@TabletNewsDetailsActivity, LoginActivity::class.java),
                    1009
                )
                overridePendingTransition(0, 0)
                return@clickDelay
            }
            val commentDialog =
                InputDialog(this, R.style.inputDialog, dataBinding.commentInput.text.toString())
            // This callback does nothing until an article has loaded and assumes a user profile is
            // present. The second listener saves unsent text back into the input box.
            commentDialog.setOnButtonClickListener(InputDialog.ButtonClickListener(send@{ it ->
                val current = article ?: return@send
                viewModel.sendComment(
                    current.memberId, current.assetId,
                    it,
                    current.type
                )
                // After sending, the box is cleared and the message is also pushed through ChatKit
                // with the user's avatar and nickname.
                dataBinding.commentInput.setText("")
                val name = UserInfoUtils.userInfo()!!.userInfo!!.nickName
                ChatKit
                    .sendMessage(UserInfoUtils.userInfo()!!.userInfo!!.avatar, it, name)
            }, {

                dataBinding.commentInput.setText(it)
            }))
            commentDialog.show()
        }
        dataBinding.graphicCommentLike.clickDelay {
            if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                this@TabletNewsDetailsActivity.startActivityForResult(
                    Intent(this@TabletNewsDetailsActivity, LoginActivity::class.java),
                    1009
                )
                overridePendingTransition(0, 0)
                return@clickDelay
            }
            val article = article
            if (article != null) {
                // Toggles first and changes the count locally, then sends the new state, so the
                // screen changes before the server answers. For example, 9 likes becomes 10 on
                // select and back to 9 on deselect; at 0 or below the count is hidden.
                dataBinding.graphicCommentLike.isSelected = !dataBinding.graphicCommentLike.isSelected
                if (dataBinding.graphicCommentLike.isSelected) {
                    dataBinding.likeCount.visible()
                    this.article!!.likeCount = this.article!!.likeCount + 1
                    dataBinding.likeCount
                        .setText("${CountUtils.returnNewCount(this.article!!.likeCount)}")
                } else {
                    this.article!!.likeCount = this.article!!.likeCount - 1
                    dataBinding.likeCount.setText("${CountUtils.returnNewCount(this.article!!.likeCount)}")
                    if (this.article!!.likeCount <= 0) {
                        dataBinding.likeCount.gone()
                    }
                }
                viewModel.thumbsUp(
                    article.assetId, article.memberId,
                    dataBinding.graphicCommentLike.isSelected
                )
            }
        }
        dataBinding.graphicCommentCollect.clickDelay {
            if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                this@TabletNewsDetailsActivity.startActivityForResult(
                    Intent(this@TabletNewsDetailsActivity, LoginActivity::class.java),
                    1009
                )
                overridePendingTransition(0, 0)
                return@clickDelay
            }
            val article = article
            if (article != null) {
                // Only the selected state changes here. The collection result goes to
                // onEmptyCallback, which leaves it as it is.
                dataBinding.graphicCommentCollect.isSelected = !dataBinding.graphicCommentCollect.isSelected
                viewModel.collection(
                    article.assetId, dataBinding.graphicCommentCollect.isSelected,
                    article.type
                )
            }
        }

        dataBinding.graphicCommentShare.clickDelay {
            shareArticle()
        }
    }

    /**
     * Shows the header as the label plus commentPageCount, e.g. Comments(40), and the compact
     * count from CountUtils. It is skipped while the adapter holds no comments.
     */
    private fun updateCommentCount() {
        if (commentAdapter.data.size <= 0) {
            return
        }
        dataBinding.textviewComments.visible()
        dataBinding.textviewComments.text = "${getString(R.string.graphic_content_comments)}($commentPageCount)"
        dataBinding.commentCount.text = CountUtils.returnNewCount(commentPageCount)
    }

    private fun initCommentList() {
        val llm = LinearLayoutManager(this)
        dataBinding.commentList.layoutManager = llm
        dataBinding.commentList.addItemDecoration(ItemPaddingDecoration(this, 40))
        commentAdapter = TabletGraphicContentCommentAdapter()
        commentAdapter.loadMoreModule.isEnableLoadMore = true
        // With auto load off, the load-more footer must be tapped before onCommentLoadMore runs.
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        commentAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        dataBinding.commentList.adapter = commentAdapter
        commentAdapter.loadMoreModule.setOnLoadMoreListener(::onCommentLoadMore)
        // List held by the adapter when the listeners are set
        val commentData = commentAdapter.data
        commentAdapter.setOnAvatarListener(object :
            TabletGraphicContentCommentAdapter.OnAvatarClickListener {
            // Sends a tap on the user's own avatar to the home page and any other member to the
            // third-party page, as the writer icon does.
            override fun onAvatarClick(position: Int) {
                val bundle = Bundle()
                bundle.putString(
                    "member_id",
                    commentData[position].memberId
                )
                if (commentData[position].memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                    val intent =
                        Intent(this@TabletNewsDetailsActivity, TabletHomePageActivity::class.java)
                    intent.putExtras(bundle)
                    this@TabletNewsDetailsActivity.startActivity(intent)
                } else {
                    val intent = Intent(
                        this@TabletNewsDetailsActivity,
                        TabletThirdPartPageActivity::class.java
                    )
                    intent.putExtras(bundle)
                    this@TabletNewsDetailsActivity.startActivity(intent)
                }
            }
        })
        // Sends a comment-level like that carries the comment id. Unlike the article like, no
        // local count is changed here.
        commentAdapter.setOnPraiseClickListener { isPraise, position ->

            val article = article
            if (article != null) {
                val commentId = commentData[position].id.toString()
                viewModel.thumbsUp(
                    article.assetId, commentAdapter.data[position].memberId,
                    isPraise,
                    commentId
                )
            }
        }
    }

    private fun initRecommendList() {
        val llm = LinearLayoutManager(this)
        dataBinding.recommendList.layoutManager = llm
        recommendAdapter = TabletGraphicContentRecommendAdapter()
        recommendAdapter.loadMoreModule.isEnableLoadMore = true
        // As with comments, the next page is fetched only when the footer is tapped.
        recommendAdapter.loadMoreModule.isAutoLoadMore = false
        recommendAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        recommendAdapter.loadMoreModule.setOnLoadMoreListener(::onRecommendLoadMore)
        recommendAdapter.setOnItemClickListener(::onRecommendItemClick)
        dataBinding.recommendList.adapter = recommendAdapter
    }

    private fun onRecommendLoadMore() {
        // Stops once the requested pages cover recommendPageCount. With size 3 and a count of 7:
        // page 0 covers 3, so page 1 is fetched; page 1 covers 6, so page 2 is fetched; page 2
        // covers 9, so the list ends.
        if ((recommendPage + 1) * recommendPageSize >= recommendPageCount) {
            recommendAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // The page number is advanced before the request, so the response handler appends instead
        // of clearing.
        article?.let {
            viewModel.getUserRecommend(
                it.memberId,
                recommendPageSize, ++recommendPage
            )
        }
    }

    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        Log.e(">>>>>>>>>", recommendAdapter.data[position].assetId.toString())
        Log.e(">>>>>>>>>", recommendAdapter.data[position].title.toString())
        // Replaces the shown article in place. The dialog closes when recommendations or comments
        // for the new article arrive.
        loadingDialog.show()
        viewModel.getArticleDetail(recommendAdapter.data[position].assetId)
    }

    private fun onRecommendLoaded(userHomePage: UserHomePage) {
        recommendPageCount = userHomePage.pageCount
        // Page 0 means a fresh article, so earlier recommendations are dropped; later pages
        // append.
        if (recommendPage == 0) {
            recommendDataList.clear()
        }
        userHomePage.contents.forEach {
            // Skips the item whose id matches the intent's article id, so that article is not
            // listed among its own recommendations.
            if (it.assetId != articleId) {
                recommendDataList.add(it)
            }
        }
        recommendAdapter.setList(recommendDataList)
        recommendAdapter.notifyDataSetChanged()
        loadingDialog.dismiss()
    }

    private fun onCommentSent(state: Boolean) {
        // On success the comments are refetched from page 0, so onCommentsLoaded rebuilds the list
        // with the new comment included.
        if (!state) return
        article?.let {
            commentPage = 0
            viewModel?.getComments(
                it.assetId,
                page = commentPage, pageSize = commentPageSize
            )
        }
        loadingDialog.dismiss()
    }

    private fun onSubscribeResult(state: Boolean) {
        if (!state) return
        // Re-applies the button for the current isFollow, which onFollowClick has already flipped.
        updateFollowButton()
    }

    private fun onEmptyCallback(state: Boolean) {
    }

    /**
     * Commenting is turned off or back on here, and the muted hint replaces any
     * draft text.
     */
    private fun onArticleLoaded(article: ArticleDetailData.Article) {
        // Any value other than 1 mutes comments: the input area stops taking clicks and its text
        // is cleared.
        if (article.isOpenComment != "1") {
            dataBinding.graphicCommentEditAll.isClickable = false
            dataBinding.commentInput.setText("")
            dataBinding.commentInput.hint = getString(R.string.graphic_muted)
        } else {
            dataBinding.graphicCommentEditAll.isClickable = true
            dataBinding.commentInput.hint = commentHint
        }
        // Restarts timing for the article now shown.
        readStartTime = System.currentTimeMillis()

        // Both lists restart at page 0 for this article.
        recommendPage = 0
        commentPage = 0
        dataBinding.article = article
        dataBinding.writerIcon.loadImage(this,article.avatar, R.drawable.placeholder_448x448)
        this.article = article
        // Only Y counts as subscribed.
        isFollow = article.isSubscribe == "Y"
        updateFollowButton()

        dataBinding.graphicCommentLike.isSelected = article.isPraise == "Y"
        dataBinding.graphicCommentCollect.isSelected = article.isFavorites == "Y"
        val content = article.content
        if (content.isNullOrEmpty()) {
            dataBinding.graphicContentWebview.gone()
        } else {
            dataBinding.graphicContentWebview.visible()
            // Bare <p> tags get the skin's text color: white by default, black under mgr. For
            // example, <p>Hi</p> becomes <p style = "color:white">Hi</p>; tags that already carry
            // attributes are not matched.
            var replace = "<p style = \"color:white\">"
            if (SkinPreference.getInstance().skinName.equals("mgr")) {
                replace = "<p style = \"color:black\">"
            }
            // Images are stretched to the view's width, and embedded frames get fullscreen
            // permission added.
            val html =
                content.replace("<p>", replace).replace("<img", "<img  style=\"width: 100%;\"")
                    .replace(
                        "allowfullscreen=\"\"",
                        "allowfullscreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\""
                    ).replace(" allow=\"", " allow=\"fullscreen;")

            // With a null base URL the page is treated as about:blank.
            dataBinding.graphicContentWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            dataBinding.graphicContentWebview.setHorizontalScrollBarEnabled(false)
            dataBinding.graphicContentWebview.setWebChromeClient(WebChromeClient())
            dataBinding.graphicContentWebview.getSettings().setJavaScriptEnabled(true)
        }
        // Requests page 0 of both lists. Their handlers clear old items because the page counters
        // were just reset.
        viewModel.getUserRecommend(article.memberId, recommendPageSize, recommendPage)
        viewModel.getComments(article.assetId, page = commentPage, pageSize = commentPageSize)
    }

    /**
     * The list is cleared before the empty check. On an empty page the adapter is given the list
     * and the code below never runs, so the count and the loading dialog are left untouched.
     */
    private fun onCommentsLoaded(commentsData: CommentsData) {
        commentPageCount = commentsData.pageCount
        if (commentPage == 0) {
            commentDataList.clear()
        }
        val dataList = commentsData.comments
        if (dataList.isNullOrEmpty()) {
            commentAdapter.setList(commentDataList)
            return
        }

        commentDataList.addAll(dataList)
        // Finishes the pending load-more, then hands the adapter the accumulated comments.
        commentAdapter.notifyDataSetChanged()
        commentAdapter.loadMoreModule.loadMoreComplete()
        dataBinding.textviewComments.gone()
        commentAdapter.setList(commentDataList)
        updateCommentCount()
        loadingDialog.dismiss()
        // Ends paging once the loaded pages cover commentPageCount. With 15 per page and a count
        // of 40, more remain after page 0 (15) and page 1 (30); after page 2 (45) the list ends.
        if ((commentPage + 1) * commentPageSize >= commentPageCount) {
            commentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onCommentLoadMore() {
        // Applies the same end test as after each load, checked again before asking for the next
        // page.
        if ((commentPage + 1) * commentPageSize >= commentPageCount) {
            commentAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        val assetId = article?.assetId ?: ""
        // The page counter is advanced before the call, so onCommentsLoaded appends rather than
        // clears.
        viewModel.getComments(assetId, page = ++commentPage, pageSize = commentPageSize)
    }

    /**
     * Sends the current isSubscribe, then flips the button at once without waiting for the result.
     * For example, an unfollowed author shows Follow with isSubscribe Y; a click sends Y, shows
     * Followed and sets isSubscribe to N.
     */
    private fun onFollowClick(view: View) {
        if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            this@TabletNewsDetailsActivity.startActivityForResult(
                Intent(this@TabletNewsDetailsActivity, LoginActivity::class.java),
                1009
            )
            overridePendingTransition(0, 0)
            return
        }
        article?.let {
            viewModel.followUser(it.memberId, it.isSubscribe)
            isFollow = !isFollow
            updateFollowButton()
        }
    }
}
