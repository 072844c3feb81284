package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import app.network.api2.TordaRiaApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.FansDate
import com.zalsaro.network.bean.PraiseDate
import com.zalsaro.network.bean.tordaria.CommentData
import com.zalsaro.network.bean.tordaria.InteractiveData
import com.zalsaro.network.bean.tordaria.TrendsData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.UserProfileData

/**
 * Holds one LiveData per request. Each fetch method builds a request body with getBody from a key
 * map, calls the matching api method inside launchIO and posts the result to its LiveData, so the
 * UI observes these fields instead of reading return values.
 */
class HomePagerViewModel : BaseViewModel<Any, Any>() {
    private val api: TordaRiaApi = NetworkManager.apiProvider.tordaRiaApi
    /**
     * Holds only the nested profile from the response, not the whole response.
     */
    val profile = MutableLiveData<UserProfileData.Profile>()
    val userHomePage = MutableLiveData<UserHomePage>()
    /**
     * Unlike the other fields, this one is posted on success and on failure: true exactly when
     * resultCode is 0.
     */
    val followResult = MutableLiveData<Boolean>()
    val comments = MutableLiveData<CommentData>()
    val trends = MutableLiveData<TrendsData>()
    val interactive = MutableLiveData<InteractiveData>()
    val fans = MutableLiveData<FansDate>()
    val praise = MutableLiveData<PraiseDate>()

    fun fetchUserProfile(targetMemberId: String) = launchIO {
        api.getUserProfile(getBody(mapOf("targetMemberId" to targetMemberId))).let {
            // A non-zero result code posts nothing, so observers keep the previous value and get
            // no error signal. Every fetch below follows the same rule except followUser.
            if (it.resultCode == 0)
                // postValue can be called off the main thread. If several posts happen before the
                // main thread handles them, observers receive only the last one.
                profile.postValue(it.profile)
        }
    }

    /**
     * With the defaults, this requests the first page, holding 20 items of type "article".
     */
    fun fetchUserHomePage(targetMemberId: String, page: Int = 0, pageSize: Int = 20, type: String = "article") =
        launchIO {
            api.getHomePage(getBody(mapOf("targetMemberId" to targetMemberId, "type" to type, "page" to page, "pageSize" to pageSize))).let {
                if (it.resultCode == 0)
                    userHomePage.postValue(it)
            }
        }

    fun followUser(subscribeId: String, action: String) = launchIO {
        // Only the exact string "Y" sends "subscribe". Any other value, such as "y" or an empty
        // string, sends "unsubscribe".
        api.updateSubscriber(getBody(mapOf("subscribeId" to subscribeId, "action" to if ("Y" == action) "subscribe" else "unsubscribe"))).let {
            followResult.postValue(it.resultCode == 0)
        }
    }

    /**
     * This needs a logged-in user. The memberId comes from UserInfoUtils, and the !! throws a
     * NullPointerException inside the launched block if the user info or its memberId is null.
     */
    fun fetchComments(page: Int, pageSize: Int) = launchIO {
        api.getComments(
            getBody(
                mapOf(
                    "memberId" to UserInfoUtils.userInfo()?.userInfo?.memberId!!,
                    "page" to page, "pageSize" to pageSize
                )
            )
        ).let {
            if (it.resultCode == 0)
                comments.postValue(it)
        }
    }

    fun fetchTrends(type: String, page: Int, pageSize: Int) = launchIO {
        api.getFeed(getBody(mapOf("type" to type, "page" to page, "pageSize" to pageSize))).let {
            if (it.resultCode == 0)
                trends.postValue(it)
        }
    }

    fun fetchInteractive(memberId: String, page: Int, pageSize: Int) = launchIO {
        api.listMessages(
            getBody(
                mapOf(
                    "memberId" to memberId,
                    "page" to page, "pageSize" to pageSize
                )
            )
        ).let {
            if (it.resultCode == 0)
                interactive.postValue(it)
        }
    }

    /**
     * The action is sent as given and defaults to "fans".
     */
    fun fetchFansList(targetMemberId: String, page: Int = 0, pageSize: Int = 20, action: String = "fans") = launchIO {
        api.listFans(
            getBody(mapOf("action" to action, "targetMemberId" to targetMemberId, "page" to page, "pageSize" to pageSize))
        ).let {
            if (it.resultCode == 0)
                fans.postValue(it)
        }
    }

    fun fetchPraiseList(targetMemberId: String, page: Int = 0, pageSize: Int = 20, action: String = "fans") = launchIO {
        api.listLikes(
            getBody(mapOf("targetMemberId" to targetMemberId, "page" to page, "pageSize" to pageSize))
        ).let {
            if (it.resultCode == 0)
                praise.postValue(it)
        }
    }
}
