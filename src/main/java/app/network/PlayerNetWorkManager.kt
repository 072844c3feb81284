package app.network

import android.content.Context
import app.network.api2.CollectionApi
import com.zalsaro.common.util.UserInfoUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The client of the player statistics (CollectionApi), on the same server address and with the
 * same headers as NetworkManager; init runs at start-up and again when the address changes.
 */
class PlayerNetWorkManager private constructor() {
    @Volatile
    private var retrofit: Retrofit? = null

    fun init(context: Context) {
        retrofit = Retrofit.Builder()
            .baseUrl(ApiProvider.baseUrl(UserInfoUtils.getCurApiAddress().orEmpty()))
            .client(ApiProvider.client())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val collectionApi: CollectionApi
        get() = (retrofit ?: throw IllegalStateException("init has not run")).create(CollectionApi::class.java)

    companion object {
        private val instance = PlayerNetWorkManager()

        @JvmStatic
        fun getInstance(): PlayerNetWorkManager = instance
    }
}
