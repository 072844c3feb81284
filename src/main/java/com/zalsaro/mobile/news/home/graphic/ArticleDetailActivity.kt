/*
 * Shows one article: onCreate or onNewIntent asks the view model for the article by the
 * "article_id" extra, and the LiveData observers in startObserve pass each result to its handler.
 * onArticleLoaded binds the article, requests the first page of comments and of the author's other
 * posts, and loads the HTML body into a WebView. The comment and recommendation lists page by hand
 * through their load-more modules, using the page counters kept here. A custom WebChromeClient
 * moves a fullscreen video into topContainer and forces landscape, and onConfigurationChanged
 * swaps the window fullscreen flags to match. Time spent reading is reported in onPause.
 */
package com.zalsaro.mobile.news.home.graphic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.ItemPaddingDecoration
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.graphic.adapter.ArticleCommentAdapter
import com.zalsaro.mobile.news.home.graphic.adapter.GraphicDetailsRecommendAdapter
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.ArticleDetailData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.viewModel.TordaRiaViewModel
import app.ui.binding4.ArticleDetailBinding
import app.dialog2.CommentInputDialog
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.ui.ext.requireLogin
import app.ui.ext.setInvisible
import app.ui.ext.setVisible
import app.vod.loadmore.VodLoadMoreView
import skin.support.utils.SkinPreference

/**
 * 文章详情页
 * */
@Route(path = "/mobile/graphic")
class ArticleDetailActivity : BaseVMActivity<TordaRiaViewModel, ArticleDetailBinding>() {

    private lateinit var recommendAdapter: GraphicDetailsRecommendAdapter
    private lateinit var commentAdapter: ArticleCommentAdapter
    /**
     * Null until the first detail result arrives, so every click handler that uses it does nothing
     * before then.
     */
    private var article: ArticleDetailData.Article? = null

    /**
     * Zero-based page indexes. The page counts hold the pageCount value of the last response,
     * which the paging checks compare against item totals.
     */
    private var recommendPage: Int = 0
    private var recommendPageCount: Int = 0
    private var commentPage: Int = 0
    private var commentPageCount: Int = 0
    /**
     * Last scroll offsets of scrollView, written by onScrollChanged and only read by the log
     * calls.
     */
    private var fullscreenX: Int = 0
    private var fullscreenY: Int = 0
    /**
     * Backing lists that the adapters are set to. Page 0 clears them and later pages append to
     * them.
     */
    private lateinit var recommendDataList: MutableList<UserHomePage.Content>
    private lateinit var commentDataList: MutableList<CommentsData.Comment>
    private var startTime: Long = 0L
    private var articleId: String? = ""
    /**
     * With 3 items per page and a pageCount of 7, pages 0, 1 and 2 are fetched, and the end is
     * reached because 3 × 3 = 9 ≥ 7.
     */
    private var recommendPageSize = 3

    private val commentPageSize = 15

    override fun provideContentViewId(): Int = R.layout.activity_articel_details

    override fun startObserve() {
        viewModel.articleDetail.observe(this) { article ->
            onArticleLoaded(article)
        }

        viewModel.comments.observe(this) { comments ->
            onCommentsLoaded(comments)
        }

        viewModel.userHomePage.observe(this) { userHomePage ->
            onRecommendLoaded(userHomePage)
        }

        viewModel.commentResult.observe(this) { subscribeResult ->
            onSubscribeResult(subscribeResult)
        }
    }

    /**
     * Sends the current isSubscribe value to followUser, then restyles the button from that same
     * value before any reply arrives.
     */
    fun onFollowClick(view: View) {
        if (requireLogin(this)) return
        // 关注用户
        article?.let {
            viewModel.followUser(it.memberId, it.isSubscribe)
            updateFollowButton("Y" == it.isSubscribe)
        }
    }

    /**
     * Updates the like state and count at once, then reports the new selected state to the view
     * model. For example, unliking at a count of 1 gives 0 and hides the count.
     */
    fun onLikeClick(view: View) {
        if (requireLogin(this)) return
        article?.let {
            dataBinding.followIcon.isSelected = !dataBinding.followIcon.isSelected
            if (dataBinding.followIcon.isSelected) {
                dataBinding.contentText.setVisible()
                it.likeCount += 1
                dataBinding.contentText.text = CountUtils.returnNewCount(it.likeCount).toString()
            } else {
                it.likeCount -= 1
                dataBinding.contentText.text = CountUtils.returnNewCount(it.likeCount).toString()
                if (it.likeCount <= 0) {
                    dataBinding.contentText.setInvisible()
                }
            }
            viewModel.thumbsUp(
                it.assetId, it.memberId, dataBinding.followIcon.isSelected
            )
        }
    }

    /**
     * Toggles the favourite icon and sends the new selected state as the collect or uncollect
     * flag.
     */
    fun onFavoriteClick(view: View) {
        if (requireLogin(this)) return
        article?.let {
            dataBinding.coverImage.isSelected = !dataBinding.coverImage.isSelected
            viewModel.collection(it.assetId, dataBinding.coverImage.isSelected)
        }
    }

    /**
     * Scrolls the outer scrollView down to the bottom edge of commentRecyclerView.
     */
    fun onScrollToCommentsClick(view: View) {
        if (requireLogin(this)) return
        dataBinding.scrollView.scrollTo(0, dataBinding.commentRecyclerView.bottom)
    }

    fun onShareClick(view: View) {
        shareCurrentArticle()
    }

    fun onShareTextClick(view: View) {
        shareCurrentArticle()
    }

    /**
     * Opens the author's profile, using HomePageActivity when the author is the logged-in user and
     * ThirdPartPageActivity otherwise. Both get the id under "member_id".
     */
    fun openAuthorPage(view: View) {
        article?.let {
            val bundle = Bundle()
            bundle.putString("member_id", it.memberId)
            if (it.memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                val intent = Intent(this, HomePageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val intent = Intent(this, ThirdPartPageActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * The lists must exist before the adapters are set up, and the adapters must exist before any
     * result can reach the handlers. With no "article_id" extra, nothing is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recommendDataList = mutableListOf()
        commentDataList = mutableListOf()
        setToolbar(getString(R.string.graphic_article_details))
        articleId = intent.getStringExtra("article_id")
        initRecommendList()
        initCommentList()
        bindClickListeners()
        articleId?.let {
            viewModel.getArticleDetail(it)
        }
        dataBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    }

    override fun initVM(): TordaRiaViewModel = ViewModelProvider(this).get(TordaRiaViewModel::class.java)

    /**
     * Rewrites the article HTML and loads it. For example, <img src=a> becomes an img tag with a
     * 100% width style, and allow="autoplay" becomes allow="fullscreen;autoplay", so embedded
     * players may request fullscreen.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = dataBinding.webView.settings
        article?.let {
            val html = it.content.replace("<img", "<img  style=\"width: 100%;\"")
                .replace("<iframe", "<iframe  style=\"width: 100%;\"")
                .replace(
                    "allowfullscreen=\"\"",
                    "allowfullscreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\""
                ).replace(" allow=\"", " allow=\"fullscreen;")

            // A null base URL means relative links in the content have no origin to resolve
            // against.
            dataBinding.webView.loadDataWithBaseURL(
                null, html, "text/html", "utf-8", null
            )
            dataBinding.webView.isHorizontalScrollBarEnabled = false
            dataBinding.webView.webChromeClient = CustomWebChromeClient()
            // 设置支持JavaScript
            webSettings.javaScriptEnabled = true
        }
    }

    /**
     * Handles HTML5 fullscreen video. While a video is fullscreen, customView holds the player
     * view and customViewCallback holds the WebView's callback. Both are set together and cleared
     * together.
     */
    inner class CustomWebChromeClient : WebChromeClient() {
        var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onShowCustomView(
            view: View, callback: CustomViewCallback
        ) {
            super.onShowCustomView(view, callback)
            // A second show request while one view is already up is turned away at once through
            // its callback.
            if (customView != null) {
                // 视频已经全屏显示
                callback.onCustomViewHidden()
                return
            }
            Log.e(TAG, "onShowCustomView: fullscreenX = " + fullscreenX)
            Log.e(TAG, "onShowCustomView: fullscreenY = " + fullscreenY)
            // Puts the player view in topContainer over the main_bg background and hides the
            // WebView. Setting requestedOrientation then makes the activity landscape.
            dataBinding.topContainer.background = resources.getDrawable(R.drawable.main_bg, null)
            customView = view
            dataBinding.topContainer.addView(customView)
            customViewCallback = callback
            dataBinding.webView.visibility = View.GONE

            // 设置全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        }

        /**
         * Restores the background and the WebView before the null check, so they are reset even
         * when no custom view is showing.
         */
        override fun onHideCustomView() {
            dataBinding.topContainer.background =
                resources.getDrawable(R.drawable.main_bg_mgr, null)
            dataBinding.webView.visibility = View.VISIBLE
            if (customView == null) return

            Log.e(TAG, "onHideCustomView: fullscreenX = " + fullscreenX)
            Log.e(TAG, "onHideCustomView: fullscreenY = " + fullscreenY)
            customView?.visibility = View.GONE
            dataBinding.topContainer.removeView(customView)
            // Non-null here because customViewCallback is assigned in the same step as customView.
            customViewCallback!!.onCustomViewHidden()
            customView = null
            // 取消全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            Log.e(TAG, "onHideCustomView: fullscreenX = " + fullscreenX)
            Log.e(TAG, "onHideCustomView: fullscreenY = " + fullscreenY)

            super.onHideCustomView()
        }
    }

    /**
     * Landscape sets FLAG_FULLSCREEN and portrait sets FLAG_FORCE_NOT_FULLSCREEN, each clearing
     * the other. Other orientation values leave the flags unchanged.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 进入全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // 退出全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
        }
    }

    private fun shareArticle(article: ArticleDetailData.Article, shareLink: String) {
        ShareManager.getInstance().share(this, shareLink, article.title)
    }

    /**
     * Builds a dynamic link with type=article and contentId set to the assetId. The link is
     * shortened asynchronously, and the share sheet opens from the callback with the short link
     * and the title.
     */
    private fun shareCurrentArticle() {
        val article = article ?: return
        val externalParams =
            linkedMapOf<String, String>("type" to "article", "contentId" to article.assetId)
        val shareParams = DynamicLinksManager.buildVodDynamicLink(
            externalParams,
            article.title,
            article.poster
        )
        DynamicLinksManager.createShortLink(this, shareParams) {
            shareArticle(article, it)
        }
    }

    /**
     * When isOpenComment is not "1", comments are off. The shareImage button, which jumps to the
     * comments, and the sourceText comment box stop responding, and the box shows the muted hint.
     */
    private fun onArticleLoaded(article: ArticleDetailData.Article) {
        if ("1" != article.isOpenComment) {
            dataBinding.shareImage.isClickable = false
            dataBinding.sourceText.isClickable = false
            dataBinding.sourceText.text = ""
            dataBinding.sourceText.hint = getString(R.string.graphic_muted)
        }

        // The reading timer restarts on each article load and on each resume. onPause reports
        // whole seconds since then: 95,400 ms reports 95.
        startTime = System.currentTimeMillis()

        this.article = article

        dataBinding.setArticle(article)

        dataBinding.followIcon.isSelected = "Y" == article.isPraise // 点赞状态
        dataBinding.coverImage.isSelected = "Y" == article.isFavorites // 收藏状态
        dataBinding.bottomContainer.setVisible()
        // Leaves the page argument to the view model's default. Recommendations are requested with
        // the current recommendPage.
        viewModel.getComments(article.assetId, pageSize = commentPageSize)
        viewModel.getUserRecommend(
            article.memberId, recommendPageSize, recommendPage
        ) // 加载推荐

        // The WebView needs this.article, which was set above.
        initWebView()
        updateFollowVisibility()
    }

    /**
     * Uses pageCount as the total number of comments. It is shown as the count and compared
     * against loaded items. For example, at 15 per page and a total of 40, page 2 ends loading
     * because 45 ≥ 40.
     */
    private fun onCommentsLoaded(comments: CommentsData) {
        // 提前赋值分页总数
        commentPageCount = comments.pageCount
        if (commentPage === 0) {
            commentDataList.clear()
        }
        updateCommentCount(commentPageCount)
        // A null or empty comment list leaves the adapter and its load-more state untouched.
        if (!comments.comments.isNullOrEmpty()) {
            commentDataList.addAll(comments.comments)
            commentAdapter.notifyDataSetChanged()
            commentAdapter.loadMoreModule.loadMoreComplete()

            if ((commentPage + 1) * commentPageSize >= commentPageCount) {
                // 加载完成
                commentAdapter.loadMoreModule.loadMoreEnd()
            }
            commentAdapter.setList(commentDataList)
        }
    }

    /**
     * Drops entries whose assetId matches the current articleId, so the open article does not
     * recommend itself.
     */
    private fun onRecommendLoaded(userHomePage: UserHomePage) {
        // 提前赋值分页总数
        recommendPageCount = userHomePage.pageCount
        if (recommendPage === 0) {
            recommendDataList.clear()
        }
        userHomePage.contents.forEach {
            // 避免重复
            if (it.assetId != articleId) {
                recommendDataList.add(it)
            }
        }
        recommendAdapter.setList(recommendDataList)
        recommendAdapter.notifyDataSetChanged()
        recommendAdapter.loadMoreModule.loadMoreComplete()

        if ((recommendPage + 1) * recommendPageSize >= recommendPageCount) {
            // 加载完成
            recommendAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Fires on the commentResult LiveData. On success, comments reload from page 0 so that
     * onCommentsLoaded clears the old list. A null result or a null article throws.
     */
    fun onSubscribeResult(success: Boolean?) {
        if (success!!) {
            commentPage = 0
            viewModel.getComments(article!!.assetId, pageSize = commentPageSize)
        }
    }

    /**
     * Hides the follow button on the user's own article. Otherwise it styles the button from
     * isSubscribe.
     */
    private fun updateFollowVisibility() {
        if (article?.memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
            dataBinding.nickNameText.visibility = View.GONE
        } else {
            dataBinding.nickNameText.visibility = View.VISIBLE
            updateFollowButton("Y" == article?.isSubscribe)
        }
    }

    /**
     * Besides restyling nickNameText, this writes the opposite of isFollowed into
     * article.isSubscribe. The next onFollowClick passes that stored value to followUser.
     */
    fun updateFollowButton(isFollowed: Boolean) {
        if (!isFollowed) { //show plus sign
            dataBinding.nickNameText.setBackgroundResource(R.drawable.person_center_solid_oval_selected_bg_news)
            lateinit var drawable: Drawable
            // The "mgr" skin uses black text and its own plus icon. Every other skin uses white
            // text.
            if (SkinPreference.getInstance().skinName == "mgr") {
                dataBinding.nickNameText.setTextColor(ContextCompat.getColor(this, R.color.black))
                drawable = getDrawable(R.drawable.new_person_center_plus_mgr)!!
            } else {
                dataBinding.nickNameText.setTextColor(ContextCompat.getColor(this, R.color.white))
                drawable = getDrawable(R.drawable.new_person_center_plus)!!
            }
            dataBinding.nickNameText.text = getString(R.string.short_video_follow)
            dataBinding.nickNameText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            article?.isSubscribe = "Y"
        } else { //show followed
            dataBinding.nickNameText.setBackgroundResource(R.drawable.person_center_stroke_oval_default_bg_news)
            dataBinding.nickNameText.text = getString(R.string.home_pager_followed)
            dataBinding.nickNameText.setTextColor(
                ContextCompat.getColor(this, R.color.skin_third_text_color_news)
            )

            dataBinding.nickNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            article?.isSubscribe = "N"
        }
    }

    /**
     * praiseCountText always shows the formatted count. The "(n)" subtitle, for example "(12)",
     * appears only for a positive count. fansCountText is made visible there and is not hidden
     * again here.
     */
    private fun updateCommentCount(count: Int) {
        dataBinding.praiseCountText.text = CountUtils.returnNewCount(count).toString()

        dataBinding.subtitleText.isVisible = if (count > 0) {
            dataBinding.fansCountText.setVisible()
            dataBinding.subtitleText.text = "(${count})"
            true
        } else {
            false
        }
    }

    /**
     * Falls back to the previous id when the new intent has no "article_id" extra, then reloads
     * the detail.
     */
    override fun onNewIntent(intent: Intent?) {
        articleId = intent?.getStringExtra("article_id") ?: articleId
        articleId?.let {
            viewModel.getArticleDetail(it)
        }
        super.onNewIntent(intent)
    }

    /**
     * Recommendations go into commentRecyclerView. Loading more needs an explicit tap on the
     * load-more view, because isAutoLoadMore is false.
     */
    private fun initRecommendList() {
        val layoutManager = LinearLayoutManager(this)
        dataBinding.commentRecyclerView.layoutManager = layoutManager
        recommendAdapter = GraphicDetailsRecommendAdapter()
        recommendAdapter.loadMoreModule.isEnableLoadMore = true
        recommendAdapter.loadMoreModule.isAutoLoadMore = false
        recommendAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        recommendAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreRecommendations()
        }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        dataBinding.commentRecyclerView.adapter = recommendAdapter
    }

    /**
     * Ends paging when the next page would pass recommendPageCount. Otherwise it increments
     * recommendPage before the call and also sends the article type.
     */
    private fun loadMoreRecommendations() {
        if ((recommendPage + 1) * recommendPageSize >= recommendPageCount) {
            recommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            article?.let {
                viewModel.getUserRecommend(
                    it.memberId, recommendPageSize, ++recommendPage, it.type
                )
            }
        }
    }

    /**
     * Opens the chosen article as a new instance of this screen and finishes the current one, so
     * stepping through recommendations does not pile up screens.
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val articleId = (adapter.data[position] as UserHomePage.Content).assetId
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        val intent = Intent(this, ArticleDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     * 评论列表
     * */
    private fun initCommentList() {
        // Comments go into tagRecyclerView and page by hand, like the recommendation list.
        val layoutManager = LinearLayoutManager(this)
        dataBinding.tagRecyclerView.layoutManager = layoutManager
        dataBinding.tagRecyclerView.addItemDecoration(ItemPaddingDecoration(this, 40))
        commentAdapter = ArticleCommentAdapter(this)
        commentAdapter.loadMoreModule.isEnableLoadMore = true
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        commentAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        dataBinding.tagRecyclerView.adapter = commentAdapter

        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreComments()
        }
        // The avatar listener reads commentList, which is the list object the adapter holds at
        // this moment.
        val commentList = commentAdapter.data

        commentAdapter.setOnAvatarListener(object : ArticleCommentAdapter.AvatarClickListener {
            override fun onAvatarClick(position: Int) {
                // Follows the same routing as openAuthorPage, but requires login first.
                if (requireLogin(this@ArticleDetailActivity)) return

                val bundle = Bundle()
                bundle.putString("member_id", commentList[position].memberId)
                if (commentList[position].memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                    val intent = Intent(this@ArticleDetailActivity, HomePageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(this@ArticleDetailActivity, ThirdPartPageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

        })

        commentAdapter.setOnPraiseClickListener(object : ArticleCommentAdapter.PraiseClickListener {
            // Sends the comment author's memberId and the comment id with the article's assetId
            // and the new liked state.
            override fun onPraiseClick(isLiked: Boolean, position: Int) {
                article?.let {
                    viewModel.thumbsUp(
                        it.assetId, commentAdapter.data[position].memberId, isLiked,
                        commentList[position].id.toString()
                    )
                }
            }
        })


    }

    /**
     * Ends paging when the next page would pass commentPageCount. Otherwise it fetches the next
     * page, with the counter incremented first. An empty assetId is sent if the article is
     * missing.
     */
    private fun loadMoreComments() {
        if ((commentPage + 1) * commentPageSize >= commentPageCount) {
            commentAdapter.loadMoreModule.loadMoreEnd()
        } else {
            viewModel.getComments(
                article?.assetId ?: "", page = ++commentPage, pageSize = commentPageSize
            ) // 加载评论
        }
    }

    private fun bindClickListeners() {
        dataBinding.avatarImage.setOnClickListener { view ->
            openAuthorPage(
                view
            )
        }
        dataBinding.nickNameText.setOnClickListener { view ->
            onFollowClick(
                view
            )
        }

        dataBinding.followIcon.setOnClickListener { view -> onLikeClick(view) }
        dataBinding.coverImage.setOnClickListener { view -> onFavoriteClick(view) }
        dataBinding.shareImage.setOnClickListener { view -> onScrollToCommentsClick(view) }
        // Opens the comment dialog with the current draft. One callback clears the box and sends
        // the text as a comment. The other writes the text back into sourceText so the draft is
        // kept.
        dataBinding.sourceText.clickDelay {
            if (requireLogin(this)) return@clickDelay
            val commentDialog =
                CommentInputDialog(this, R.style.inputDialog, dataBinding.sourceText.text.toString())
            commentDialog.setOnButtonClickListener(CommentInputDialog.ButtonClickListener({ input ->
                dataBinding.sourceText.text = ""
                article?.let { viewModel.sendComment(it.memberId, it.assetId, input, it.type) }
            }, { input ->
                dataBinding.sourceText.text = input
            }))

            commentDialog.show()
        }

        // moreImage and backImage both share the article.
        dataBinding.moreImage.setOnClickListener { view -> onShareClick(view) }
        dataBinding.backImage.setOnClickListener { view -> onShareTextClick(view) }
    }

    private fun onScrollChanged(
        v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        fullscreenX = scrollX
        fullscreenY = scrollY
        Log.e(TAG, "onCreate: fullscreenX = " + fullscreenX)
        Log.e(TAG, "onCreate: fullscreenY = " + fullscreenY)
    }

    /**
     * startTime stays 0 until an article has loaded, so a resume before that does not start the
     * timer.
     */
    override fun onResume() {
        super.onResume()
        if (startTime > 0) {
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Reports elapsed whole seconds with the kind "article". Nothing is reported if no article has
     * loaded.
     */
    override fun onPause() {
        super.onPause()
        if (startTime > 0) {
            viewModel.postTordaRiaWatchRecord(
                articleId!!, (System.currentTimeMillis() - startTime) / 1000, "article"
            )
        }
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity itself is torn down.
        dataBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the id under "article_id", the key that onCreate and onNewIntent read.
         */
        fun start(context: Context, graphicId: String) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("article_id", graphicId)
            context.startActivity(intent)
        }
    }
}
