/*
 * Declares Retrofit endpoints for account work: verification codes, interactive auth,
 * parental-control PIN, login, registration, contact, password and profile changes, area codes and
 * auth refresh. Each call is a suspend function that POSTs an OkHttp RequestBody built by the
 * caller, so the request JSON is shaped outside this interface.
 */
package app.network.api2

import com.zalsaro.common.bean.LoginData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.login.AreaData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * As suspend Retrofit methods, these throw HttpException for a non-2xx status and IOException when
 * the request fails, rather than returning an error value.
 */
interface AccountApi {
    /**
     * The leading "/" makes Retrofit resolve each path against the host of the base URL, dropping
     * any path the base URL carries.
     */
    @POST("/boapi/v2/user/verificationcode/get")
    suspend fun getVerificationCode(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/verificationcode/check")
    suspend fun checkVerificationCode(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/auth/mobileAndTv/interactive")
    suspend fun interactiveAuth(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/parentcontrolpin/get")
    suspend fun getParentControlPin(@Body body: RequestBody): ResultCodeData

    /**
     * login and refreshAuth both decode LoginData, listAreaCodes decodes AreaData, and every other
     * call here decodes ResultCodeData.
     */
    @POST("/boapi/v2/user/login")
    suspend fun login(@Body body: RequestBody): LoginData

    @POST("/boapi/v2/user/register")
    suspend fun register(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/phoneoremail/update")
    suspend fun updatePhoneOrEmail(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/password/update")
    suspend fun updatePassword(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/user/update")
    suspend fun updateUser(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v2/system/phone/areacode/list")
    suspend fun listAreaCodes(@Body body: RequestBody): AreaData

    /** Fresh user info and offline-download rights for the member the token names. */
    @POST("/boapi/v2/user/auth/refresh")
    suspend fun refreshAuth(@Body body: RequestBody): LoginData
}
