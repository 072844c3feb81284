/*
 * Wraps the video-on-demand calls of VodApi for screens that observe its LiveData fields. Every
 * public method builds a map of request fields, turns it into a body with getBody, and calls one
 * api method inside a coroutine builder inherited from BaseViewModel. Fetch methods publish their
 * responses with postValue, and all but getPlayAuth post only when resultCode is 0. Action methods
 * such as liking, favouriting, rating, duration and history discard the response. Calls share no
 * state beyond the api instance and these LiveData fields.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import app.network.api2.VodApi
import app.api.DeviceInfo2
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.ShortVideoData
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData
import com.zalsaro.network.bean.VodSeasonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VodViewModel : BaseViewModel<Any, Any>() {

    /**
     * Built once per view model from NetworkManager.getRetrofit, with the VodApi type selecting
     * the interface to create.
     */
    var api: VodApi = NetworkManager.getRetrofit()

    var vodDetail = MutableLiveData<VodDetailsData>()

    var seasonData = MutableLiveData<VodSeasonData>()

    //相关推荐
    var vodRecommend = MutableLiveData<VodRecommendData>()

    /**
     * Receives the play credential only when getPlayAuth is called with an empty playType.
     */
    var playAuth = MutableLiveData<PlayAuthData>()

    var shortVideo = MutableLiveData<ShortVideoData>()

    /**
     * Receives getPlayAuth results for playType "preview".
     */
    var previewPlayAuth = MutableLiveData<PlayAuthData>()

    /**
     * Receives getPlayAuth results for playType "trailer".
     */
    var trailerPlayAuth = MutableLiveData<PlayAuthData>()


    //获取评论
    var comments = MutableLiveData<List<CommentsData.Comment>>()
    /**
     * Posted only after addComment returns resultCode 0.
     */
    var commentResult = MutableLiveData<ResultCodeData>()

    //设置评论点赞
    fun likeStateChange(commentId: Int, action: String) = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("commentId", commentId)
        map.put("action", action)
        val input = getBody(map)
        api.thumbUpComment(input)
    }

    /**
     * 收藏
     */
    fun changeFavStatus(assetId: String, status: Int, type: String = "vod") = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("assetId", assetId)
        map.put("type", type)
        map.put("action", status)
        val input = getBody(map)
        api.addFavorite(input)
    }

    /**
     * 评分
     */
    fun rateVideo(contentId: String, rate: String, type: String = "vod") = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("contentId", contentId)
        map.put("mac", DeviceInfo2.getMacAddress())
        map.put("type", type)
        map.put("rate", rate)
        val input = getBody(map)
        api.rateVod(input)
    }

    /**
     * 获取播放凭证
     */
    fun getPlayAuth(contentId: String, playType: String = "", type: String = "vod") = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("contentId", contentId)
        map.put("type", type)
        if (playType.isNotEmpty()) {
            map.put("playType", playType)
        }
        val input = getBody(map)
        val data = api.getPlayAuth(input)
        if (playType.isNotEmpty()) {
            if (playType == "preview") {
                previewPlayAuth.postValue(data)
            }
            if (playType == "trailer") {
                trailerPlayAuth.postValue(data)
            }
        } else {
            playAuth.postValue(data)
        }
    }

    /**
     * 获取精选和推荐
     */
    fun getVodRecommendInfo(contentId: String, page: Int = -1, pageSize: Int = 0) = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("contentId", contentId)
        map.put("page", page)
        map.put("pageSize", pageSize)
        val input = getBody(map)
        val data = api.getRelatedVod(input)
        if (data.resultCode == 0) {
            vodRecommend.postValue(data)
        }
    }

    /**
     * 获取点播对象详情
     */
    fun getVodDetailInfo(contentId: String) = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("contentId", contentId)
        val input = getBody(map)
        val data = api.getVodDetail(input)
        if (data.resultCode == 0) {
            vodDetail.postValue(data)
        }
    }

    /**
     * 获取短视频
     */
    fun getShortVideoPlayAuth(videoId: String, position: Int) = launchIO {
        val map = hashMapOf<String, Any>()
        map.put("videoId", videoId)
        val input = getBody(map)
        val data = api.getShortVideoAuth(input)
        if (data.resultCode == 0) {
            // Stamps the caller's list position onto the response before posting, so observers of
            // shortVideo get it with the auth data.
            data.position = position
            shortVideo.postValue(data)
        }
    }

    /**
     * 发送播放时长
     */
    fun addPlayDuration(contentId: String, playCode: String, duration: Int) =
        launchUI {
            // Started through launchUI, but the request runs on Dispatchers.IO. The duration is
            // sent as a string, so 42 becomes "42".
            withContext(Dispatchers.IO) {
                val map = hashMapOf<String, Any>()
                map.put("contentId", contentId)
                map.put("type", "vod")
                map.put("playCode", playCode)
                map.put("playDuration", "${duration}")
                val input = getBody(map)
                api.addWatchDuration(input)
            }
        }

    /**
     * 添加播放历史
     */
    fun addPlayHistory(
        assetId: String,
        playId: String,
        playName: String,
        playSort: String,
        playProgress: String,
        seasonsAssetId: String,
        type: String = "vod",
    ) =
        launchIOAlways {
            val map = hashMapOf<String, Any>()
            map.put("assetId", assetId)
            map.put("type", type)
            map.put("playId", playId)
            map.put("playName", playName)
            map.put("playProgress", playProgress)
            map.put("playSort", playSort)
            map.put("seasonsAssetId", seasonsAssetId)
            val input = getBody(map)
            api.addWatchHistory(input)
        }

    /**
     * 获取季度详情
     */
    fun getSeasonDetailInfo(seasonsAssetId: String): Job {
        return launchIO {
            val map = hashMapOf<String, Any>()
            map.put("seasonsAssetId", seasonsAssetId)
            val input = getBody(map)
            val data = api.getSeasonDetail(input)
            if (data.resultCode == 0) {
                seasonData.postValue(data)
            }
        }
    }

    /**
     * 获取评论列表
     */
    fun getComments(assetId: String, type: Int): Job {
        // Always asks for page 0 with 20 items. The type argument is sent as "sort", and type
        // itself is fixed to "vod". Only the comments list is posted.
        return launchIO {
            val map = hashMapOf<String, Any>()
            map.put("assetId", assetId)
            map.put("sort", type)
            map.put("type", "vod")
            map.put("page", 0)
            map.put("pageSize", 20)
            val input = getBody(map)
            val data = api.listComments(input)
            if (data.resultCode == 0) {
                comments.postValue(data.comments)
            }
        }
    }

    /**
     * 提交评论
     *comment 评论正文
     */
    fun sendComment(assetId: String, sort: Int, comment: String, type: String = "vod") =
        launchIO {
            // Here sort is passed directly, unlike getComments, which maps its type argument onto
            // sort.
            val map = hashMapOf<String, Any>()
            map.put("assetId", assetId)
            map.put("type", type)
            map.put("sort", sort)
            map.put("comment", comment)
            val input = getBody(map)
            val data = api.addComment(input)
            if (data.resultCode == 0) {
                commentResult.postValue(data)
            }
        }
}
