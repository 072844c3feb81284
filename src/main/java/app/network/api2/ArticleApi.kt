/*
 * Retrofit endpoints for TordaRia user pages, subscriptions, likes, favourites, content lists,
 * article and comment reads, comment posting and short-video shown events. Each method POSTs a
 * caller-built RequestBody. Several paths, such as favourites/add and comment/list, are also
 * declared in other interfaces, so a server change to one reaches each interface that names it.
 */
package app.network.api2

import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.tordaria.ArticleDetailData
import com.zalsaro.network.bean.tordaria.ShortVideoShownResult
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.TordaRiaContentList
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The homepage here is on a v2 path, while TordaRiaApi.getHomePage uses a v1 path; both decode
 * UserHomePage.
 */
interface ArticleApi {
    @POST("/boapi/v2/tordaria/user/homepage")
    suspend fun getUserHomePage(@Body body: RequestBody): UserHomePage

    @POST("/boapi/v2/tordaria/user/subscriber/update")
    suspend fun updateSubscriber(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/tordaria/content/detail")
    suspend fun getTordaRiaDetail(@Body body: RequestBody): TordaRiaDetailData

    @POST("/boapi/v2/tordaria/like/action")
    suspend fun likeAction(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/favorites/add")
    suspend fun addFavorite(@Body body: RequestBody): ResultCodeData

    /**
     * This content list sits on the "/boapi/v1/wemedia" root, not on the "tordaria" paths around
     * it.
     */
    @POST("/boapi/v1/wemedia/category/contentList")
    suspend fun listTordaRiaContent(@Body body: RequestBody): TordaRiaContentList

    @POST("/boapi/v2/article/detail")
    suspend fun getArticleDetail(@Body body: RequestBody): ArticleDetailData

    @POST("/boapi/v2/comment/list")
    suspend fun listComments(@Body body: RequestBody): CommentsData

    /**
     * reportShortVideoShown, reportShortVideoShownAgain and reportShortVideoShownRetry share this
     * path and ShortVideoShownResult, so the same body yields the same request from any of them.
     * SearchApi.postEvent also posts here but decodes ResultCodeData.
     */
    @POST("/collection/v1/event")
    suspend fun reportShortVideoShown(@Body body: RequestBody): ShortVideoShownResult

    @POST("/collection/v1/event")
    suspend fun reportShortVideoShownAgain(@Body body: RequestBody): ShortVideoShownResult

    @POST("/collection/v1/event")
    suspend fun reportShortVideoShownRetry(@Body body: RequestBody): ShortVideoShownResult

    @POST("/boapi/v2/comment/add")
    suspend fun addComment(@Body body: RequestBody): ResultCodeData
}
