package plugin.core.basic

import android.app.Application
import android.util.Log
import com.zalsaro.common.util.LogUtil
import plugin.core.Plugin

/** Logs an uncaught exception with its stack before the handler that was there before gets it. */
class CrashPlugin : Plugin() {
    override fun start(app: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            LogUtil.e("CrashPlugin", "crash in ${thread.name}: ${Log.getStackTraceString(e)}")
            previous?.uncaughtException(thread, e)
        }
    }
}
