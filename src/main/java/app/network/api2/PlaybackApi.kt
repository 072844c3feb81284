/*
 * Retrofit endpoints used around playback: channel detail and programme list, play auth, related
 * channels, watch-history and duration reports, and adding favourites. Apart from
 * getRelatedChannels, each path here is also declared in ContentApi or VodApi with the same return
 * type.
 */
package app.network.api2

import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.ChannelRelatedInfo
import com.zalsaro.network.bean.ResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaybackApi {
    @POST("/boapi/v2/livetv/channel/detail")
    suspend fun getChannelDetail(@Body body: RequestBody): ChannelDetailInfo

    @POST("/boapi/v2/livetv/channel/program")
    suspend fun getChannelProgram(@Body body: RequestBody): ChannelEpgListData

    @POST("/boapi/v2/play/playback/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData

    /**
     * The only "/boapi/v1" path in this interface.
     */
    @POST("/boapi/v1/channel/recommend/related")
    suspend fun getRelatedChannels(@Body body: RequestBody): ChannelRelatedInfo

    /**
     * History and duration go to separate paths, so sending one records nothing for the other.
     */
    @POST("/boapi/v2/play/watch/history/add")
    suspend fun addWatchHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/play/watch/duration/add")
    suspend fun addWatchDuration(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/favorites/add")
    suspend fun addFavorite(@Body body: RequestBody): ResultCodeData
}
