/*
 * Retrofit endpoints for the new-message count, the message list, the message show call, and
 * recording Firebase push tokens and clicks. Each POSTs a caller-built body.
 */
package app.network.api2

import com.alnora.network.bean.NotificationCountData
import com.alnora.network.bean.NotificationData
import com.zalsaro.network.bean.ResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    @POST("/boapi/v2/message/new/count")
    suspend fun getNewCount(@Body body: RequestBody): NotificationCountData

    @POST("/boapi/v2/message/list")
    suspend fun listNotifications(@Body body: RequestBody): NotificationData

    @POST("/boapi/v2/message/show")
    suspend fun showNotification(@Body body: RequestBody): ResultCodeData

    /**
     * Both Firebase record calls decode NotificationCountData, the same type as getNewCount, while
     * showNotification decodes ResultCodeData.
     */
    @POST("/boapi/v2/message/firebase/token/record")
    suspend fun recordFirebaseToken(@Body body: RequestBody): NotificationCountData

    @POST("/boapi/v2/message/firebase/click/record")
    suspend fun recordFirebaseClick(@Body body: RequestBody): NotificationCountData
}
