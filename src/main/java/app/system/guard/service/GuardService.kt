package app.system.guard.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/** A sticky service that keeps the app's process going while it is in the background. */
class GuardService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, GuardService::class.java))
        }
    }
}
