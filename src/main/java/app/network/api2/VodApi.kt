/*
 * Retrofit endpoints for VOD detail and playback: content detail, rating, favourites, comments,
 * seasons, play auth, related titles, short-video auth, watch-history and duration reports, and
 * comment posting and thumb-up. Each POSTs a caller-built body. Many paths are shared with
 * PlaybackApi, ContentApi and ArticleApi, which decode the same types.
 */
package app.network.api2

import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.ShortVideoData
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData
import com.zalsaro.network.bean.VodSeasonData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface VodApi {
    @POST("/boapi/v2/vod/content/detail")
    suspend fun getVodDetail(@Body body: RequestBody): VodDetailsData

    @POST("/boapi/v2/vod/content/rate")
    suspend fun rateVod(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/favorites/add")
    suspend fun addFavorite(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/comment/list")
    suspend fun listComments(@Body body: RequestBody): CommentsData

    @POST("/boapi/v2/vod/seasons/detail")
    suspend fun getSeasonDetail(@Body body: RequestBody): VodSeasonData

    @POST("/boapi/v2/play/playback/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData

    /**
     * Related titles use a "/boapi/v2/vod" path, separate from the "/boapi/v1/channel" path
     * PlaybackApi uses for related channels.
     */
    @POST("/boapi/v2/vod/content/recommend/related")
    suspend fun getRelatedVod(@Body body: RequestBody): VodRecommendData

    /**
     * Short videos have their own auth path, decoding ShortVideoData instead of the PlayAuthData
     * from getPlayAuth.
     */
    @POST("/boapi/v2/shortvideo/playback/auth")
    suspend fun getShortVideoAuth(@Body body: RequestBody): ShortVideoData

    @POST("/boapi/v2/play/watch/history/add")
    suspend fun addWatchHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/play/watch/duration/add")
    suspend fun addWatchDuration(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/comment/add")
    suspend fun addComment(@Body body: RequestBody): ResultCodeData

    /**
     * Adding and thumbing up comments decode ResultCodeData; listComments is the comment call here
     * that returns content.
     */
    @POST("/boapi/v2/comment/thumbup")
    suspend fun thumbUpComment(@Body body: RequestBody): ResultCodeData
}
