/*
 * Retrofit endpoints for system config, link detail and the start template, each POSTing a
 * caller-built body to a "/boapi/v2/system" path and decoding its own type.
 */
package app.network.api2

import com.zalsaro.network.bean.ConfigInfoData
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.splash.Template
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SystemApi {
    @POST("/boapi/v2/system/config")
    suspend fun getConfig(@Body body: RequestBody): ConfigInfoData

    @POST("/boapi/v2/system/link/detail")
    suspend fun getLinkDetail(@Body body: RequestBody): LinkInfoData

    /** The screen layout (templateCode) the app starts with. */
    @POST("/boapi/v2/system/template")
    suspend fun getTemplate(@Body body: RequestBody): Template
}
