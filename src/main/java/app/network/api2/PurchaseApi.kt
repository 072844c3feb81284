/*
 * Retrofit endpoints for order history, code redemption, current-package subscription, package
 * purchase, package lists and Google Pay callback and check. Each POSTs a caller-built body;
 * listPackagesByType also fills a path segment.
 */
package app.network.api2

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchaseApi {
    @POST("/boapi/v2/package/order/list")
    suspend fun listOrders(@Body body: RequestBody): PurchaseHistoryData

    @POST("/boapi/v2/user/redemption")
    suspend fun redeemCode(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/package/current/subscribe")
    suspend fun subscribeCurrentPackage(@Body body: RequestBody): SubscriptionResultData

    @POST("/boapi/v2/package/purchase")
    suspend fun purchasePackage(@Body body: RequestBody): OrderData

    @POST("/boapi/v2/content/package/list")
    suspend fun listContentPackages(@Body body: RequestBody): PurchaseData

    /**
     * Retrofit puts category into "{type}" URL-encoded, so a category such as "vod" gives
     * "/boapi/v2/package/vod/list", and a "/" inside category is encoded instead of adding a
     * segment.
     */
    @POST("/boapi/v2/package/{type}/list")
    suspend fun listPackagesByType(
        @Path("type") category: String,
        @Body body: RequestBody
    ): PurchaseData

    /**
     * Both Google Pay calls use "/boapi/v1" paths; callback decodes ResultCodeData while check
     * decodes OrderCheckData.
     */
    @POST("/boapi/v1/googlepay/callback")
    suspend fun googlePayCallback(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/googlepay/check")
    suspend fun checkGooglePay(@Body body: RequestBody): OrderCheckData
}
