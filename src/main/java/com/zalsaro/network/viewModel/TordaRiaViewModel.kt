/*
 * Wraps the article, comment, follow and playback backend calls for observers in the UI. Each
 * public method fills a HashMap of request fields, passes it through getBody, calls articleApi or
 * vodApi inside launchIO, and publishes the outcome to a MutableLiveData. Lookups post data only
 * when resultCode is 0, actions post a Boolean success flag, and the three report methods share
 * one private holder. The LiveData fields are the only shared state, so calls need no order.
 * Because postValue keeps only the latest pending value, rapid repeated calls to one method may
 * deliver just the last result.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import app.api.DeviceInfo2
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.ArticleDetailData
import com.zalsaro.network.bean.tordaria.ShortVideoShownResult
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.TordaRiaContentList
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData

class TordaRiaViewModel : BaseViewModel<Any, Any>() {

    /**
     * The action flags below carry only success or failure, so an observer cannot tell which asset
     * a result belongs to when several calls of one kind are in flight.
     */
    val thumbsUpResult = MutableLiveData<Boolean>()
    val followResult = MutableLiveData<Boolean>()
    val commentResult = MutableLiveData<Boolean>()
    val collectionResult = MutableLiveData<Boolean>()
    private val apiService = NetworkManager.apiProvider.articleApi
    private val playAuthService = NetworkManager.apiProvider.vodApi
    val articleDetail = MutableLiveData<ArticleDetailData.Article>()
    val comments = MutableLiveData<CommentsData>()
    val userHomePage = MutableLiveData<UserHomePage>()
    val contentInfo = MutableLiveData<TordaRiaDetailData.ContentInfo>()
    val playAuth = MutableLiveData<PlayAuthData>()
    val contents = MutableLiveData<List<TordaRiaContentList.Content>>()

    /**
     * The device MAC address is sent along with the asset id.
     */
    fun getArticleDetail(assetId: String) = launchIO {
        val params = HashMap<String, Any?>()
        params["mac"] = DeviceInfo2.getMacAddress()
        params["assetId"] = assetId
        val data = getBody(params)
        val article = apiService.getArticleDetail(data)
        // A failed lookup posts null rather than leaving the old article in place, so observers
        // must handle null.
        if (article.resultCode == 0) {
            articleDetail.postValue(article.article)
        } else articleDetail.postValue(null)
    }

    /**
     * With the defaults, this requests page 0 with 20 article comments at sort 0. A failed request
     * leaves the previous value unchanged.
     */
    fun getComments(
        assetId: String,
        type: String = "article",
        page: Int = 0,
        pageSize: Int = 20,
        sort: Int = 0
    ) = launchIO {
        val params = HashMap<String, Any?>()
        params["assetId"] = assetId
        params["sort"] = sort
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        val data = getBody(params)
        val cmm = apiService.listComments(data)
        if (cmm.resultCode == 0) {
            comments.postValue(cmm)
        }
    }

    /**
     * Unlike getArticleDetail, a failure here posts nothing, so contentInfo keeps its last value.
     */
    fun getContentDetail(assetId: String) = launchIO {
        val params = HashMap<String, Any?>()
        params["assetId"] = assetId
        val data = getBody(params)
        val article = apiService.getTordaRiaDetail(data)
        if (article.resultCode == 0) {
            contentInfo.postValue(article.contentInfo)
        }
    }

    /**
     * position is not sent to the server. It is written onto the response so the observer knows
     * which item asked, for example position = 3 comes back on the posted auth. The response is
     * posted whatever its resultCode, so observers must check it themselves.
     */
    fun getPlayAuth(contentId: String, type: String = "vod", position: Int = 0) = launchIO {
        val params = HashMap<String, Any?>()
        params["contentId"] = contentId
        params["type"] = type
        val data = getBody(params)
        val auth = playAuthService.getPlayAuth(data)
        auth.position = position
        playAuth.postValue(auth)

    }

    /**
     * The target member's home page is fetched with the same paging defaults as getComments, page
     * 0 and 20 items.
     */
    fun getUserRecommend(
        targetMemberId: String,
        pageSize: Int = 20,
        page: Int = 0,
        type: String = "article"
    ) = launchIO {
        val params = HashMap<String, Any?>()
        params["targetMemberId"] = targetMemberId
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        val data = getBody(params)
        val homePage = apiService.getUserHomePage(data)
        if (homePage.resultCode == 0) {
            userHomePage.postValue(homePage)
        }
    }

    /**
     * Each successful call replaces the value with just that page's list, so any paging
     * accumulation has to happen in the observer.
     */
    fun getTordaRiaContentList(categoryId: String, page: Int, pageSize: Int)=launchIO{
        val params = HashMap<String, Any?>()
        params["categoryId"] = categoryId
        params["page"] = page
        params["pageSize"] = pageSize
        val data = getBody(params)
        val list=apiService.listTordaRiaContent(data)
        if (list.resultCode==0){
            contents.postValue(list.contents)
        }
    }


    /**
     * memberId is sent under the key targetMemberId.
     */
    fun sendComment(memberId: String, assetId: String, comment: String, type: String = "article",sort:Int=0) =
        launchIO {
            val params = HashMap<String, Any?>()
            params["assetId"] = assetId
            params["targetMemberId"] = memberId
            params["type"] = type
            params["sort"] = sort
            params["comment"] = comment
            val data = getBody(params)
            val commentResponse = apiService.addComment(data)
            commentResult.postValue(commentResponse.resultCode == 0)
        }

    /**
     * up = true sends action "up" and false sends "unup".
     */
    fun thumbsUp(assetId: String,targetMemberId: String, up: Boolean = true, commentId: String="",type:String="article") =
        launchIO {
            val like = if (up) "up" else "unup"
            val params = HashMap<String, Any?>()
            params["assetId"] = assetId
            params["commentId"] = commentId
            params["action"] = like
            params["type"] = type
            params["targetMemberId"] = targetMemberId
            val data = getBody(params)
            val thumbsUpData = apiService.likeAction(data)
            thumbsUpResult.postValue(thumbsUpData.resultCode == 0)
        }

    /**
     * collected = true sends action "1" and false sends "0" to addFavorite.
     */
    fun collection(assetId: String,  collected: Boolean,type:String="article") =
        launchIO {
            val like = if (collected) "1" else "0"
            val params = HashMap<String, Any?>()
            params["assetId"] = assetId
            params["type"] = type
            params["action"] = like
            val data = getBody(params)
            val collectionData = apiService.addFavorite(data)
            collectionResult.postValue(collectionData.resultCode == 0)
        }

    /**
     * Only the exact string "Y" subscribes. Any other value, including "y" or an empty string,
     * sends "unsubscribe".
     */
    fun followUser(subscribeId: String, action: String) = launchIO {
        val params = HashMap<String, Any?>()
        params["subscribeId"] = subscribeId
        val s = if (action == "Y") "subscribe" else "unsubscribe"
        params["action"] = s
        val data = getBody(params)
        val followData = apiService.updateSubscriber(data)
        followResult.postValue(followData.resultCode == 0)
    }

    fun postShortVideoShownRecord(weMedias: String) = launchIO {
        val params = HashMap<String, Any?>()
        // shortVideos is sent as a one-element array, while postTordaRiaShownRecord sends weMedias
        // as a plain string.
        val s= arrayOf(weMedias)
        // Each report names its event in eventId, and each uses a different api method.
        params["eventId"] = "shortVideo_show_event"
        params["shortVideos"] = s
        val data = getBody(params)
        val followData = apiService.reportShortVideoShown(data)
        if (followData.resultCode==0)
            shortVideoShownResult.postValue(followData)
    }
    /**
     * This field is written by all three report methods, so its value is whichever report
     * succeeded last. As a property initializer, it runs during construction, before any method
     * can use it.
     */
    private val shortVideoShownResult= MutableLiveData<ShortVideoShownResult>()

    fun postTordaRiaShownRecord(weMedias: String) = launchIO {
        val params = HashMap<String, Any?>()
        params["eventId"] = "tordaRia_show_event"
        params["weMedias"] = weMedias
        val data = getBody(params)
        val followData = apiService.reportShortVideoShownAgain(data)
        if (followData.resultCode==0)
            shortVideoShownResult.postValue(followData)
    }

    /**
     * browseDuration is sent as a Long, together with the asset id under the key assertId. type
     * defaults to "tordaria" here rather than "article".
     */
    fun postTordaRiaWatchRecord(assertId: String, browseDuration: Long,type:String="tordaria") = launchIO {
        val params = HashMap<String, Any?>()
        params["eventId"] = "media_browse_event"
        params["assertId"] = assertId


        params["browseDuration"] = browseDuration
        params["type"] = type
        val data = getBody(params)
        val followData = apiService.reportShortVideoShownRetry(data)
        if (followData.resultCode==0){
            shortVideoShownResult.postValue(followData)
        }
    }
}
