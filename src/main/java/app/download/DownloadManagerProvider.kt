/*
 * Builds and holds the shared ExoPlayer download stack: one instance lazily creates a database
 * provider, a storage directory, a SimpleCache in that directory, and then a DownloadManager and
 * DownloadTracker that share them. getDownloadManager and getDownloadTracker both run initialize
 * first, so whichever is called first builds the manager and tracker. createDataSourceFactory
 * reads through the same cache, so playback can use downloaded data. Fields start null, are filled
 * once on demand, and the same objects are returned afterwards.
 */
package app.download

import android.content.Context

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.zalsaro.common.CommonManager
import com.zalsaro.player.R

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

class DownloadManagerProvider private constructor(context: Context) {
    companion object {
        private object SingletonHolder2 {

            /**
             * Built when SingletonHolder2 is first touched, which happens while the companion's
             * instance field is initialised.
             */
            val sDefaultInstance = DownloadManagerProvider(CommonManager.context)
        }

        /**
         * Initialised along with the companion, so the first access needs
         * CommonManager.context to be ready.
         */
        private val instance = SingletonHolder2.sDefaultInstance

        @JvmStatic
        fun getInstance(): DownloadManagerProvider {
            return instance;
        }
    }

    private val context: Context
    private val userAgent: String
    private var databaseProvider: DatabaseProvider? = null
    private var downloadDir: File? = null
    private var cache: Cache? = null
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null

    init {
        this.context = context
        // Util.getUserAgent combines the app_name string with the app version and Android release;
        // it is computed once and reused by createDataSourceFactory.
        userAgent = Util.getUserAgent(this.context, this.context.resources.getString(R.string.app_name))
    }

    /**
     * Reads go to the download cache first, and anything not cached is fetched by a
     * DefaultDataSourceFactory carrying the user agent; calling this creates the cache if it does
     * not exist yet.
     */
    fun createDataSourceFactory(): DataSource.Factory {
        val upstreamFactory = DefaultDataSourceFactory(context, userAgent)
        return createCacheDataSourceFactory(upstreamFactory, getCache())
    }

    fun createHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
    }

    /**
     * cache must be non-null, or the !! throws NullPointerException. Cached spans are read with a
     * plain FileDataSource, and other data comes from upstreamFactory.
     */
    fun createCacheDataSourceFactory(upstreamFactory: DataSource.Factory?, cache: Cache?): CacheDataSource.Factory {
        return CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())

    }

    /**
     * Because isExtensionEnabled returns false, the mode stays EXTENSION_RENDERER_MODE_OFF
     * whatever preferExtensionDecoders is. If it returned true, true would pick PREFER (extension
     * decoders tried first) and false would pick ON.
     */
    fun createRenderersFactory( preferExtensionDecoders : Boolean ): RenderersFactory {
        var extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        if (isExtensionEnabled()) {
            extensionRendererMode = if(preferExtensionDecoders){
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            }else {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
            }
        }
        return DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode)
    }

    fun isExtensionEnabled(): Boolean {
        return false;
    }

    /**
     * Created once and shared by the cache and the DownloadManager, so both keep their indexes in
     * the same database.
     */
    fun getDatabaseProvider(): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider as DatabaseProvider
    }

    /**
     * Synchronized because SimpleCache allows only one instance per folder at a time, and a second
     * creation would throw. NoOpCacheEvictor never evicts, so downloaded content stays until it is
     * removed. The result is a cache in <download dir>/downloads.
     */
    @Synchronized
    fun getCache(): Cache {
        if (cache == null) {
            val cacheDir =
                File(getDownloadDir(), "downloads")
            cache = SimpleCache(cacheDir, NoOpCacheEvictor(), getDatabaseProvider())
        }
        return cache as Cache
    }

    /**
     * App-specific external storage is preferred. When getExternalFilesDir returns null, as when
     * shared storage is unavailable, the internal files directory is used. The choice is stored,
     * so it is made once per instance.
     */
    fun getDownloadDir(): File? {
        if (downloadDir == null) {
            downloadDir = context.getExternalFilesDir( null)
            if (downloadDir == null) {
                downloadDir = context.getFilesDir()
            }
        }
        return downloadDir
    }

    fun getDownloadManager(): DownloadManager? {
        initialize()
        return downloadManager
    }

    fun getDownloadTracker(): DownloadTracker? {
        initialize()
        return downloadTracker
    }

    /**
     * Synchronized with a null check on downloadManager, so concurrent first calls build one
     * manager and tracker. It installs a process-wide default CookieHandler that keeps cookies
     * only for the server that set them, which HttpURLConnection-based sources such as
     * DefaultHttpDataSource use. Download tasks run on a fixed pool of six threads.
     */
    @Synchronized
    private fun initialize() {
        if (downloadManager == null) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            val executor = Executors.newFixedThreadPool( 6 )
            val factory = DefaultHttpDataSource.Factory()
            downloadManager = DownloadManager( context, getDatabaseProvider(), getCache(), factory, executor)
            // The tracker gets a plain HTTP factory, so the DownloadHelpers it prepares fetch
            // manifests from the network rather than through the cache.
            downloadTracker =
                DownloadTracker( context, createHttpDataSourceFactory(), downloadManager )
        }


    }

}
