/*
 * One Retrofit endpoint that POSTs a caller-built body for the startup animation and decodes it as
 * SplashAd.
 */
package app.network.api2

import com.zalsaro.network.bean.ad.SplashAd
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashApi {
    @POST("/boapi/v2/system/startup/animation")
    suspend fun getStartupAnimation(@Body body: RequestBody): SplashAd
}
