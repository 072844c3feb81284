/*
 * Retrofit endpoints for TordaRia user profiles, the homepage, feed, comments, subscriber updates,
 * and lists of likes, messages and subscribers. Each POSTs a caller-built body and decodes the
 * type in its signature.
 */
package app.network.api2

import com.zalsaro.network.bean.FansDate
import com.zalsaro.network.bean.PraiseDate
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.tordaria.CommentData
import com.zalsaro.network.bean.tordaria.InteractiveData
import com.zalsaro.network.bean.tordaria.TrendsData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.UserProfileData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TordaRiaApi {
    @POST("/boapi/v2/tordaria/user/profile")
    suspend fun getUserProfile(@Body body: RequestBody): UserProfileData

    @POST("/boapi/v1/tordaria/homepage")
    suspend fun getHomePage(@Body body: RequestBody): UserHomePage

    @POST("/boapi/v2/tordaria/user/feed")
    suspend fun getFeed(@Body body: RequestBody): TrendsData

    /**
     * Comments come from the "/boapi/v1/wemedia" root as CommentData, unlike
     * ArticleApi.listComments, which reads "/boapi/v2/comment/list" as CommentsData.
     */
    @POST("/boapi/v1/wemedia/getCommentList")
    suspend fun getComments(@Body body: RequestBody): CommentData

    /**
     * Same path and return type as ArticleApi.updateSubscriber.
     */
    @POST("/boapi/v2/tordaria/user/subscriber/update")
    suspend fun updateSubscriber(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/tordaria/like/list")
    suspend fun listLikes(@Body body: RequestBody): PraiseDate

    @POST("/boapi/v2/tordaria/message/list")
    suspend fun listMessages(@Body body: RequestBody): InteractiveData

    /**
     * Reads "tordaria/user/subscriber/list", the list beside the update path above, and decodes
     * FansDate.
     */
    @POST("/boapi/v2/tordaria/user/subscriber/list")
    suspend fun listFans(@Body body: RequestBody): FansDate
}
