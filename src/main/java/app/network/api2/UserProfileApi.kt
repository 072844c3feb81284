/*
 * Retrofit endpoints for updating the user and uploading an avatar; both match
 * AccountApi.updateUser and ContentApi.uploadAvatar in path and return type.
 */
package app.network.api2

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.UploadAvatarData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import java.util.HashMap

interface UserProfileApi {
    @POST("/boapi/v2/user/update")
    suspend fun updateUser(@Body body: RequestBody): ResultCodeData

    /**
     * The image goes as one multipart part and each params entry becomes a query parameter.
     */
    @Multipart
    @POST("/boapi/v2/user/avatar/upload")
    suspend fun uploadAvatar(
        @Part image: MultipartBody.Part,
        @QueryMap params: HashMap<String, Any>
    ): UploadAvatarData
}
