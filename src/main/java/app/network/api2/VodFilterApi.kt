/*
 * Two Retrofit endpoints for filtered VOD browsing: one lists filter groups as ConditionInfo, the
 * other lists matching content as CategoryVideoInfo.
 */
package app.network.api2

import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.bean.category.ConditionInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface VodFilterApi {
    @POST("/boapi/v2/vod/filter/group/list")
    suspend fun filterGroupList(@Body body: RequestBody): ConditionInfo

    @POST("/boapi/v2/vod/filter/content/list")
    suspend fun filterContentList(@Body body: RequestBody): CategoryVideoInfo
}
