/*
 * Shows one article on a tablet screen: its HTML body in a WebView, the author, the follow state,
 * like and collect toggles, a paged comment list and a paged list of other content by the same
 * author. Loading starts from loadArticle or a recommend-item click, which ask the view model for
 * the article detail. The detail observer then fills the header, renders the body and requests
 * page 0 of both lists. The comments and userHomePage observers put each page into commentDataList
 * and recommendDataList, clearing them first when the page counter is 0, and the load-more
 * listeners advance the counters to fetch later pages. Reading time is measured from when a detail
 * arrives and posted in seconds on pause or when another article is loaded, while server-changing
 * actions first check for a login token.
 */
package com.zalsaro.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsaro.activity.TabletHomePageActivity
import com.zalsaro.activity.TabletThirdPartPageActivity
import com.zalsaro.adapter.graphic.TabletGraphicContentCommentAdapter
import com.zalsaro.adapter.graphic.TabletGraphicContentRecommendAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.ArticleDetailData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.databinding.ArticleDetailBindingBase
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.ChatKit
import app.dialog2.CommentInputDialog as InputDialog
import app.dialog.LoadingDialog
import com.zalsaro.common.util.ItemPaddingDecoration
import skin.support.utils.SkinPreference

/**
 * Routes every header and toolbar click through the single onClick below; the observers rely on
 * the adapters, lists and dialog that initView creates.
 */
class TabletGraphicContentFragment :
    BaseVMFragment<TordaRiaViewModel, ArticleDetailBindingBase>(), View.OnClickListener {

    private lateinit var recommendAdapter: TabletGraphicContentRecommendAdapter
    private lateinit var commentAdapter: TabletGraphicContentCommentAdapter
    private var article: ArticleDetailData.Article? = null
    /**
     * Created in initView; shown before each detail request and dismissed by the detail, comments
     * or recommend observer.
     */
    lateinit var loadingDialog: LoadingDialog
    //推荐列表数据相关
    private var recommendPage = 0
    /**
     * Set from each recommend response's pageCount; the load-more check compares it with (page +
     * 1) * recommendPageSize, so it is used as a total item count.
     */
    private var recommendPageCount: Int = 0
    /**
     * Holds recommend items across pages and is handed to the adapter on each response.
     */
    private lateinit var recommendDataList: MutableList<UserHomePage.Content>
    //评论列表数据相关
    private var commentPage = 0
    /**
     * Set from each comments response; updateCommentCount also shows it as the comment total.
     */
    private var commentPageCount: Int = 0
    private lateinit var commentDataList: MutableList<CommentsData.Comment>
    //文章详情埋点相关
    private var startTime: Long = 0L
    /**
     * hasStarted becomes true on the first loadArticle call, so that call posts no watch record;
     * startTime stays 0 until a detail arrives, which also suppresses posting.
     */
    private var hasStarted = false
    //是否已关注
    private var subscribed = false

    /**
     * Number of recommend items requested per page.
     */
    private var recommendPageSize = 3
    /**
     * With a count of 40, pages 0, 1 and 2 are fetched; after page 2, (2 + 1) * 15 = 45 >= 40 ends
     * loading.
     */
    private val commentPageSize = 15

    /**
     * assetId of the shown article; it keys watch records and share links and is dropped from the
     * recommend list.
     */
    private var assetId = ""

    /**
     *  加载文章详情数据
     *  @param id   文章assetId    String
     */
    fun loadArticle(id: String){
        loadingDialog.show()
        // Before switching, posts the previous article's reading time under the old assetId; for
        // example, 95400 ms elapsed / 1000 gives 95 seconds by integer division.
        if (hasStarted){
            if (startTime > 0) {
                viewModel.postTordaRiaWatchRecord(
                    assetId,
                    (System.currentTimeMillis() - startTime) / 1000,
                    "article"
                )
            }
        }
        // Set after the check, so only calls after the first one post a record.
        hasStarted = true
        assetId = id
        LogUtil.e(TAG, assetId)
        // The result arrives in the articleDetail observer, which resets paging and fetches both
        // lists.
        viewModel.getArticleDetail(assetId)
        // Moves the scroll view back to the top for the new article.
        dataBinding.contentScrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * 点击分享，生成分享链接，唤起分享界面
     */
    private fun shareArticle() {
        LogUtil.e(TAG, assetId)
        // Keys are kept in insertion order; the poster is passed as null while no article is
        // loaded.
        val maps = LinkedHashMap<String, String>()
        maps["type"] = "article"
        maps["assetId"] = assetId
        val dynamicLink = DynamicLinksManager.buildVodDynamicLink(maps, "", article?.poster)
        // The share sheet opens only from the callback, once a short link has been produced.
        DynamicLinksManager.createShortLink(
            requireActivity(),
            dynamicLink
        ) { shortLink ->
            LogUtil.e(TAG, "dynamicLink:${dynamicLink}")
            LogUtil.e(TAG, "shortUrl:${shortLink}")
            ShareManager.getInstance()
                .share(
                    requireActivity(),
                    shortLink,
                    ""
                )
        }
    }

    /**
     *  去登陆，未登录时，弹出登录弹窗
     */
    private fun gotoLogin(){
        val activity = requireActivity()
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
        // Replaces the default transition with the dialog enter and exit animations.
        requireActivity().overridePendingTransition(
            R.anim.dialog_anim_in,
            R.anim.dialog_anim_out
        )
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_graphic_content_fragment

    /**
     *  关注/取关按钮样式、是否关注状态修改
     */
    private fun updateFollowButton() {
        // Not following: shows the follow label with a leading icon, using black text for the
        // "mgr" skin and white text otherwise.
        if (!subscribed) {
            dataBinding.tabletGraphicFollow.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news)
            val theme = SkinPreference.getInstance().skinName
            if (theme.equals("mgr")) {
                dataBinding.tabletGraphicFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            } else {
                dataBinding.tabletGraphicFollow.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            val end = requireActivity().getDrawable(R.drawable.tablet_follow_mgr)!!
            dataBinding.tabletGraphicFollow.text = getString(R.string.short_video_follow)
            dataBinding.tabletGraphicFollow.setCompoundDrawablesWithIntrinsicBounds(end, null, null, null)
            article?.isSubscribe = "Y"
        } else {
            // Following: shows the followed label in the secondary text color and removes the
            // icon.
            dataBinding.tabletGraphicFollow.setBackgroundResource(R.drawable.tablet_graphic_no_follow_icon_style_news_mgr)
            dataBinding.tabletGraphicFollow.text = getString(R.string.home_pager_followed)
            dataBinding.tabletGraphicFollow.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.third_text_color_mgr
                )
            )
            dataBinding.tabletGraphicFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            article?.isSubscribe = "N"
        }
    }

    override fun initView() {
        // Lists and dialog are created before the list setup, because the load-more and observer
        // code reads them.
        recommendDataList = ArrayList()
        commentDataList = ArrayList()
        loadingDialog = LoadingDialog(context)

        //点击事件监听
        bindClickListeners()
        // 推荐文章列表
        initRecommendList()
        // 评论列表
        initCommentList()
    }

    private fun bindClickListeners() {
        dataBinding.graphicCommentShare.setOnClickListener(this)
        dataBinding.graphicCommentLike.setOnClickListener(this)
        dataBinding.graphicCommentCollect.setOnClickListener(this)
        dataBinding.graphicCommentComments.setOnClickListener(this)
        dataBinding.tabletGraphicFollow.setOnClickListener(this)
        dataBinding.graphicReadMore.setOnClickListener(this)
        dataBinding.edittextComment.setOnClickListener(this)
        dataBinding.writerIcon.setOnClickListener(this)
    }

    /**
     *  当前文章的评论总数
     */
    private fun updateCommentCount() {
        // With no comments loaded, the label stays hidden, because the comments observer hides it
        // just before calling this.
        if (commentAdapter.data.size <= 0) return
        dataBinding.textviewComments.visible()
        // For example, with commentPageCount 40 the label reads the comments string followed by
        // "(40)".
        val commentCount =
            "${getString(R.string.graphic_content_comments)}($commentPageCount)"
        dataBinding.textviewComments.text = commentCount
        dataBinding.commentCountView.text = CountUtils.returnNewCount(commentPageCount).toString()
    }

    private fun initCommentList(){
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        dataBinding.commentRecycler.layoutManager = linearLayoutManager
        dataBinding.commentRecycler.addItemDecoration(
            ItemPaddingDecoration(
                requireActivity(),
                40
            )
        )
        commentAdapter = TabletGraphicContentCommentAdapter()
        // Load more is enabled but not automatic, so the next page is requested through the
        // load-more view rather than on reaching the end.
        commentAdapter.loadMoreModule.isEnableLoadMore = true
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        //设置自定义样式
        commentAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        dataBinding.commentRecycler.adapter = commentAdapter

        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            // Stops when the next page would start at or past the total. Otherwise the counter is
            // advanced before the request, so the observer appends instead of clearing.
            if ((commentPage + 1) * commentPageSize>= commentPageCount ){
                commentAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                viewModel?.getComments(
                    article?.assetId ?: "",
                    page = ++commentPage,
                    pageSize = commentPageSize
                )
            }
        }

        // Captures the adapter's data list; both click listeners index into it by adapter
        // position.
        val commentList = commentAdapter.data
        commentAdapter.setOnAvatarListener(object : TabletGraphicContentCommentAdapter.OnAvatarClickListener {
            override fun onAvatarClick(pos: Int) {
                val bundle = Bundle()
                bundle.putString("member_id", commentList[pos].memberId)
                // Your own avatar opens the user's home page, and anyone else's opens the
                // third-party page; both receive member_id.
                if (commentList[pos].memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                    context?.let { ctx ->
                        Intent(ctx, TabletHomePageActivity::class.java).apply {
                            putExtras(bundle)
                        }.also {
                            ctx.startActivity(it)
                        }
                    }
                } else {
                    context?.let { ctx ->
                        Intent(ctx, TabletThirdPartPageActivity::class.java).apply {
                            putExtras(bundle)
                        }.also {
                            ctx.startActivity(it)
                        }
                    }
                }
            }
        })

        commentAdapter.setOnPraiseClickListener(object : TabletGraphicContentCommentAdapter.OnPraiseClickListener {
            override fun onPraiseClick(praise: Boolean, pos: Int) {
                article?.let {
                    // Sends the comment's id and author with the new praise state; no local UI
                    // change is made here.
                    val commmentId = commentList[pos].id.toString()
                    viewModel.thumbsUp(
                        it.assetId,
                        commentAdapter.data[pos].memberId,
                        praise,
                        commmentId
                    )
                }

            }
        })
    }

    private fun initRecommendList(){
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        dataBinding.recommendRecycler.layoutManager = linearLayoutManager
        recommendAdapter = TabletGraphicContentRecommendAdapter()
        recommendAdapter.loadMoreModule.isEnableLoadMore = true
        recommendAdapter.loadMoreModule.isAutoLoadMore = false
        //设置自定义样式
        recommendAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        //上拉加载更多
        recommendAdapter.loadMoreModule.setOnLoadMoreListener {
            // For example, with a count of 7 and 3 per page, pages 0, 1 and 2 are fetched; at page
            // 2, 9 >= 7 ends loading.
            if ((recommendPage + 1) * recommendPageSize >= recommendPageCount){
                recommendAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                article?.let {
                    viewModel.getUserRecommend(it.memberId, recommendPageSize, ++recommendPage)
                }
            }
        }

        // Opens the tapped item in place: assetId is switched and the detail request goes through
        // the same observer flow as loadArticle.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            loadingDialog.show()
            //进入下一个内容界面
            assetId = recommendAdapter.data[position].assetId
            viewModel.getArticleDetail(recommendAdapter.data[position].assetId)
            dataBinding.contentScrollView.fullScroll(View.FOCUS_UP)
        }

        dataBinding.recommendRecycler.adapter = recommendAdapter
    }

     override fun onClick(v: View) {
         when (v.id) {
             // Same routing as a comment avatar: your own id opens the home page, and any other id
             // opens the third-party page.
             R.id.writer_icon -> {
                 article?.let {
                     val bundle = Bundle()
                     bundle.putString("member_id", article?.memberId)
                     if (article?.memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                         context?.let { ctx ->
                             Intent(ctx, TabletHomePageActivity::class.java).apply {
                                 putExtras(bundle)
                             }.also {
                                 ctx.startActivity(it)
                             }
                         }
                     } else {
                         context?.let { ctx ->
                             Intent(ctx,TabletThirdPartPageActivity::class.java).apply {
                                 putExtras(bundle)
                             }.also {
                                 ctx.startActivity(it)
                             }
                         }
                     }
                 }
             }
             R.id.edittext_comment -> {
                 // Without a token, the login screen opens instead of the input dialog.
                 if (UserInfoUtils.getToken().isNullOrEmpty()) {
                     gotoLogin()
                 } else {
                     // The dialog starts with the draft kept in edittextComment. onSend posts the
                     // comment, clears the draft and also sends the text through ChatKit with the
                     // user's avatar and nickname, while onDraft stores unsent text back.
                     val dialog = InputDialog(context, R.style.inputDialog, dataBinding.edittextComment.text.toString())
                     dialog.setOnButtonClickListener(InputDialog.ButtonClickListener(
                         onSend = {
                             viewModel.sendComment(
                                 article!!.memberId,
                                 article!!.assetId,
                                 it
                             )
                             dataBinding.edittextComment.setText("")
                             val nickName = UserInfoUtils.userInfo().userInfo.nickName
                             ChatKit.sendMessage(
                                 UserInfoUtils.userInfo().userInfo.avatar,
                                 it,
                                 nickName
                             )
                         },
                         onDraft = {
                             dataBinding.edittextComment.setText(it)
                         }
                     ))
                     dialog.show()
                 }
             }
             R.id.graphic_comment_comments -> {
                 if (UserInfoUtils.getToken().isNullOrEmpty()) {
                     gotoLogin()
                 } else {
                     // Scrolls the content to the y position of graphic_read_more's bottom edge.
                     dataBinding.contentScrollView.scrollTo(
                         0,
                         (view?.findViewById<TextView>(R.id.graphic_read_more) as TextView).bottom
                     )
                 }
             }
             R.id.graphic_comment_like -> {
                 if (UserInfoUtils.getToken().isNullOrEmpty()) {
                     gotoLogin()
                 } else {
                     article?.apply {
                         // Toggles locally before thumbsUp is sent; for example, unliking at a
                         // count of 1 gives 0 and hides the count view.
                         dataBinding.graphicCommentLike.isSelected =
                             !dataBinding.graphicCommentLike.isSelected
                         if (dataBinding.graphicCommentLike.isSelected) {
                             dataBinding.likeCountView.visible()
                             likeCount += 1
                             dataBinding.likeCountView.text = CountUtils.returnNewCount(likeCount).toString()
                         } else {
                             likeCount -= 1
                             dataBinding.likeCountView.text = CountUtils.returnNewCount(likeCount).toString()
                             if (likeCount <= 0) {
                                 dataBinding.likeCountView.gone()
                             }
                         }

                         viewModel.thumbsUp(
                             assetId,
                             memberId,
                             dataBinding.graphicCommentLike.isSelected
                         )
                     }
                 }
             }
             R.id.graphic_comment_collect -> {
                 if (UserInfoUtils.getToken().isNullOrEmpty()) {
                     gotoLogin()
                 } else {
                     article?.apply {
                         // Flips the collect state locally and sends the new state; the
                         // collectionResult observer does nothing with the reply.
                         dataBinding.graphicCommentCollect.isSelected =
                             !dataBinding.graphicCommentCollect.isSelected
                         viewModel.collection(
                             assetId,
                             dataBinding.graphicCommentCollect.isSelected
                         )
                     }
                 }
             }
             R.id.graphic_comment_share -> {
                 shareArticle()
             }
             R.id.tablet_graphic_follow -> {
                 if (UserInfoUtils.getToken().isNullOrEmpty()) {
                     gotoLogin()
                 } else {
                     // The flag flips before the request; the button restyles only when
                     // followResult reports success.
                     subscribed = !subscribed
                     viewModel.followUser(
                         article!!.memberId,
                         if (subscribed) "Y" else "N"
                     )
                 }
             }

         }
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG,"onPause: ")
        // Pauses the WebView and posts the seconds since startTime. startTime is not reset here,
        // so each pause reports time since the article arrived.
        dataBinding.graphicContentWebview.onPause()
        //上传观看时长，以秒为单位
        if (startTime > 0) {
            viewModel.postTordaRiaWatchRecord(
                assetId!!,
                (System.currentTimeMillis() - startTime) / 1000,
                "article"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the WebView that was paused in onPause.
        dataBinding.graphicContentWebview.onResume()
    }

    override fun initVM(): TordaRiaViewModel = TordaRiaViewModel()

    /**
     * Every observer uses the activity as lifecycle owner, so callbacks follow the activity's
     * lifecycle rather than the fragment view's.
     */
    override fun startObserve() {

        //文章详情
        viewModel.articleDetail.observe(requireActivity()) {
            // A null detail only dismisses the loading dialog; the previous article stays on
            // screen.
            if (it == null) {
                loadingDialog.dismiss()
            } else {
                // When comments are not open ("1"), the input is made unclickable, its draft is
                // cleared and a muted hint is shown.
                if (it.isOpenComment != "1") {
                    dataBinding.edittextComment.setClickable(false)
                    dataBinding.edittextComment.setText("")
                    dataBinding.edittextComment.setHint(getString(R.string.graphic_muted))
                } else {
                    dataBinding.edittextComment.setClickable(true)
                    dataBinding.edittextComment.setHint(getString(R.string.vod_details_write_comment))
                }

                // Reading time starts when the detail arrives; the page counters go back to 0, so
                // the list responses that follow replace rather than append.
                startTime = System.currentTimeMillis()
                //初始化评论页面
                recommendPage = 0
                commentPage = 0

                dataBinding.article = it
                // The follow button is shown only for articles by other users.
                if (it.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                    dataBinding.tabletGraphicFollow.visible()
                }
                loadImage(dataBinding.writerIcon, context, it.avatar, R.drawable.placeholder_448x448)
                article = it
                // isSubscribe, isPraise and isFavorites count as true only when equal to "Y"; any
                // other value, including null, is false.
                subscribed = "Y" == it.isSubscribe
                updateFollowButton()

                dataBinding.graphicCommentLike.isSelected = "Y" == it.isPraise
                dataBinding.graphicCommentCollect.isSelected = "Y" == it.isFavorites

                // A fragment tagged graphic_content, if present, is put into the
                // graphic_content_fragment container and shown; both commits are allowed after
                // state save.
                val fragment = parentFragmentManager.findFragmentByTag("graphic_content")
                if (fragment != null) {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.graphic_content_fragment, fragment)
                        commitAllowingStateLoss()
                    }
                    parentFragmentManager.beginTransaction().apply {
                        show(fragment)
                        commitAllowingStateLoss()
                    }
                }
                val articleContent = it.content
                // A null or empty body hides the WebView.
                if (articleContent == null || articleContent.isEmpty()) {
                    dataBinding.graphicContentWebview.gone()
                } else {
                    dataBinding.graphicContentWebview.visible()
                    dataBinding.graphicContentWebview.settings.javaScriptEnabled = true
                    var content: String
                    val theme = SkinPreference.getInstance().skinName
                    // Each exact "<p>" tag gets an inline color matching the skin, and each "<img"
                    // gets 100% width; tags with attributes, such as a p tag with a class, are not
                    // matched.
                    if (theme.equals("mgr")) {
                        content =
                            articleContent.replace("<p>", "<p style = \"color:black\">", false)
                    } else {
                        content =
                            articleContent.replace("<p>", "<p style = \"color:white\">", false)
                    }
                    content =
                        content.replace("<img", "<img  style=\"width: 100%;\"", ignoreCase = false)
                    // A transparent background lets the layout behind show through; the HTML is
                    // loaded with no base URL.
                    dataBinding.graphicContentWebview.setBackgroundColor(resources.getColor(R.color.transparent,null));
                    dataBinding.graphicContentWebview.loadDataWithBaseURL(
                        null,
                        content,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
                // Requests page 0 of both lists; the replies arrive in the userHomePage and
                // comments observers.
                viewModel.getUserRecommend(it.memberId, recommendPageSize, recommendPage)
                //刷新评论列表、评论总数
                viewModel.getComments(it.assetId, page = commentPage, pageSize = commentPageSize)
            }
        }

        //评论列表数据
        viewModel.comments.observe(requireActivity()) {
            commentPageCount = it.pageCount
            // Page 0 replaces the accumulated list, and later pages append to it.
            if (commentPage == 0) {
                commentDataList.clear()
            }
            if (it.comments != null && !it.comments.isEmpty()) {
                commentDataList.addAll(it.comments)
            }
            commentAdapter.notifyDataSetChanged()
            commentAdapter.loadMoreModule.loadMoreComplete()
            // Hidden here, and shown again by updateCommentCount only if the adapter holds
            // comments.
            dataBinding.textviewComments.gone()
            commentAdapter.setList(commentDataList)
            //更新评论数量
            updateCommentCount()
            loadingDialog.dismiss()
            // Same end check as the load-more listener, so the end state shows as soon as the last
            // page arrives.
            if ((commentPage+ 1) * commentPageSize >= commentPageCount ){
                commentAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        //获取用户推荐
        viewModel.userHomePage.observe(requireActivity()) {
            recommendPageCount = it.pageCount
            if (recommendPage == 0) {
                recommendDataList.clear()
            }
            for (content in it.contents) {
                // The shown article is left out, so a page may hold fewer than recommendPageSize
                // items.
                if (content.assetId != assetId) {
                    recommendDataList.add(content)
                }
            }

            recommendAdapter.setList(recommendDataList)
            recommendAdapter.notifyDataSetChanged()
            loadingDialog.dismiss()
        }

        //评论结果回调
        viewModel.commentResult.observe(requireActivity()) {
            // After a successful comment, page 0 is fetched again so the new comment appears; a
            // failure does nothing.
            if (it) {
                article?.let {
                    commentPage = 0
                    viewModel?.getComments(it.assetId, page = commentPage, pageSize = commentPageSize)
                }
                loadingDialog.dismiss()
            }
        }

        //关注结果回调
        viewModel.followResult.observe(requireActivity()) {
            // Only a successful follow change restyles the button, using the subscribed flag that
            // was already flipped in onClick.
            if (it) {
                updateFollowButton()
            }
        }

        //收藏结果回调
        viewModel.collectionResult.observe(requireActivity()) {

        }
        
    }

}
