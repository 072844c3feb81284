/*
 * Retrofit endpoints on a "/v1" root without the "/boapi" prefix used elsewhere, for device
 * signing, ad content and ad-shown reports; all three decode AdResultCodeData.
 */
package app.network.api2

import com.zalsaro.network.bean.ad.AdResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AdApi {
    @POST("/v1/device/sign")
    suspend fun signDevice(@Body body: RequestBody): AdResultCodeData

    @POST("/v1/ad/content")
    suspend fun fetchAdContent(@Body body: RequestBody): AdResultCodeData

    @POST("/v1/ad/show")
    suspend fun showAd(@Body body: RequestBody): AdResultCodeData
}
