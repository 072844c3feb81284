package app.network

/**
 * The app's entry to its server: apiProvider holds the Retrofit client (built by
 * apiProvider.initRetrofit at start-up, and again when the server address changes) and hands out
 * the api2 interfaces.
 */
object NetworkManager {
    val apiProvider = ApiProvider()

    /** Any api2 interface, created on the current client: `val api: VodApi = getRetrofit()`. */
    inline fun <reified T> getRetrofit(): T = apiProvider.create(T::class.java)
}
