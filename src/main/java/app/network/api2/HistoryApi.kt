/*
 * Retrofit endpoints that list and delete watch history, TordaRia history and favourites. Each
 * list call decodes its own type and each delete decodes ResultCodeData.
 */
package app.network.api2

import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.WatchHistoryData
import com.zalsaro.network.bean.TordaRiaHistoryData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Watch history and TordaRia history have separate list and delete paths.
 */
interface HistoryApi {
    @POST("/boapi/v2/play/watch/history/list")
    suspend fun listWatchHistory(@Body body: RequestBody): WatchHistoryData

    @POST("/boapi/v2/play/watch/history/delete")
    suspend fun deleteWatchHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/tordaria/user/history")
    suspend fun getTordaRiaHistory(@Body body: RequestBody): TordaRiaHistoryData

    @POST("/boapi/v2/tordaria/user/history/delete")
    suspend fun deleteTordaRiaHistory(@Body body: RequestBody): ResultCodeData

    /**
     * ContentApi.listFavoriteContent also reads this path but decodes CategoryContentData instead
     * of FavoritesData.
     */
    @POST("/boapi/v2/user/favorites/list")
    suspend fun listFavorites(@Body body: RequestBody): FavoritesData

    @POST("/boapi/v2/user/favorites/delete")
    suspend fun deleteFavorite(@Body body: RequestBody): ResultCodeData
}
