/*
 * Retrofit endpoints for portal menus and recommendations, special pages, play auth, live channel
 * detail and programme lists, VOD categories and their content, favourites, avatar upload and
 * logout. Most calls POST a caller-built RequestBody; uploadAvatar is the multipart one. Several
 * paths are also declared in PlaybackApi, VodApi, HistoryApi and UserProfileApi, so those
 * interfaces reach the same endpoints under their own names.
 */
package app.network.api2

import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.SpecialDetailData
import com.zalsaro.network.bean.UploadAvatarData
import com.zalsaro.network.bean.VodCategory
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import java.util.HashMap

interface ContentApi {
    @POST("/boapi/v2/portal/menu/list")
    suspend fun getHomeMenu(@Body body: RequestBody): HomeMenuData

    @POST("/boapi/v2/portal/menu/recommend/list")
    suspend fun getRecommendMenus(@Body body: RequestBody): HomeMenuRecommend

    @POST("/boapi/v1/portal/special/detail")
    suspend fun getSpecialDetail(@Body body: RequestBody): SpecialDetailData

    @POST("/boapi/v2/play/playback/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData

    @POST("/boapi/v2/livetv/channel/detail")
    suspend fun getChannelDetail(@Body body: RequestBody): ChannelDetailInfo

    @POST("/boapi/v2/livetv/channel/program")
    suspend fun getChannelProgram(@Body body: RequestBody): ChannelEpgListData

    /**
     * getVodCategories and getVodCategoryList share this path and VodCategory, so either gives the
     * same reply for the same body.
     */
    @POST("/boapi/v2/portal/category/list")
    suspend fun getVodCategories(@Body body: RequestBody): VodCategory

    @POST("/boapi/v2/portal/category/content/list")
    suspend fun getCategoryContent(@Body body: RequestBody): CategoryContentData

    /**
     * HistoryApi.listFavorites reads this same path but decodes FavoritesData, so the reply is
     * read as whichever type the caller's method names.
     */
    @POST("/boapi/v2/user/favorites/list")
    suspend fun listFavoriteContent(@Body body: RequestBody): CategoryContentData

    @POST("/boapi/v2/user/favorites/add")
    suspend fun addFavorite(@Body body: RequestBody): ResultCodeData

    /**
     * Retrofit sends the image as one part of a multipart/form-data body and writes each params
     * entry into the URL query string from the value's string form.
     */
    @Multipart
    @POST("/boapi/v2/user/avatar/upload")
    suspend fun uploadAvatar(
        @Part image: MultipartBody.Part,
        @QueryMap params: HashMap<String, Any>
    ): UploadAvatarData

    @POST("/boapi/v2/portal/category/list")
    suspend fun getVodCategoryList(@Body body: RequestBody): VodCategory

    @POST("/boapi/v2/user/logout")
    suspend fun logout(@Body body: RequestBody): ResultCodeData
}
