/*
 * Retrofit endpoints for the integral rule, current balance, goods list, check-in and record list,
 * each POSTing a caller-built body.
 */
package app.network.api2

import com.zalsaro.network.bean.IntegralData
import com.zalsaro.network.bean.ResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The balance, goods and records decode into IntegralData. */
interface IntegralApi {
    /**
     * getRule and checkIn are the calls here that decode ResultCodeData rather than IntegralData.
     */
    @POST("/boapi/v2/integral/rule")
    suspend fun getRule(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/integral/current")
    suspend fun getCurrentIntegral(@Body body: RequestBody): IntegralData

    @POST("/boapi/v2/integral/goods/list")
    suspend fun listGoods(@Body body: RequestBody): IntegralData

    @POST("/boapi/v2/integral/checkin")
    suspend fun checkIn(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/integral/record/list")
    suspend fun listRecords(@Body body: RequestBody): IntegralData
}
