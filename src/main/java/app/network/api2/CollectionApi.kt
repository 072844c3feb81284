package app.network.api2

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.playerCollection.CycleTimeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The player statistics the collection service uploads (PlayerNetWorkManager's client), beside
 * the event reports of /collection/v1/event.
 */
interface CollectionApi {
    /** How often each kind of record is sent. */
    @POST("/collection/v1/cycletime")
    suspend fun getCycleTime(@Body body: RequestBody): CycleTimeData

    @POST("/collection/v1/player/start")
    suspend fun startCollection(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/player/buffer")
    suspend fun postBuffers(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/player/quality")
    suspend fun postQuality(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/player/error")
    suspend fun postErrors(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/player/record")
    suspend fun postRecord(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/player/status")
    suspend fun postStatus(@Body body: RequestBody): ResultCodeData
}
