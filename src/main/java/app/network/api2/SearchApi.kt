/*
 * Retrofit endpoints for search, the search rank, popular tags, and listing and deleting search
 * history, plus an event post. Each POSTs a caller-built body.
 */
package app.network.api2

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchHostData
import com.zalsaro.network.bean.search.SearchResultData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {
    @POST("/boapi/v2/search")
    suspend fun search(@Body body: RequestBody): SearchResultData

    @POST("/boapi/v2/search/rank")
    suspend fun getSearchRank(@Body body: RequestBody): SearchHostData

    @POST("/boapi/v2/lable/hot/list")
    suspend fun getPopularTags(@Body body: RequestBody): PopularTagData

    /**
     * Deletion lives under "/boapi/v2/user/search" while listing lives under "/boapi/v2/search",
     * so the two paths differ by more than their last segment.
     */
    @POST("/boapi/v2/user/search/history/delete")
    suspend fun deleteSearchHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/search/history/list")
    suspend fun listSearchHistory(@Body body: RequestBody): SearchHistoryData

    /**
     * Same "/collection/v1/event" path as the three short-video reports in ArticleApi, decoded
     * here as ResultCodeData.
     */
    @POST("/collection/v1/event")
    suspend fun postEvent(@Body body: RequestBody): ResultCodeData
}
