/*
 * Retrofit endpoints that list activities, fetch one activity's detail, purchase it, check for new
 * activities and report actions. Each POSTs a caller-built body and decodes the type in its
 * signature.
 */
package app.network.api2

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.bean.event.EventListData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ActivityApi {
    @POST("/boapi/v2/activity/list")
    suspend fun listActivities(@Body body: RequestBody): EventListData

    @POST("/boapi/v2/activity/detail")
    suspend fun getActivityDetail(@Body body: RequestBody): EventDetailsData

    /**
     * Purchase and report decode ResultCodeData, the type most write calls across these interfaces
     * use, while the reads decode event-specific types.
     */
    @POST("/boapi/v2/activity/purchase")
    suspend fun purchaseActivity(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/activity/newactivity/check")
    suspend fun checkNewActivity(@Body body: RequestBody): EventExistNew

    @POST("/boapi/v2/activity/action/report")
    suspend fun reportActivityAction(@Body body: RequestBody): ResultCodeData
}
