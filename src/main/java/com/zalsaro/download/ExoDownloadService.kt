package com.zalsaro.download

import android.app.Notification
import app.download.DownloadManagerProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler

/**
 * Runs the app's downloads (DownloadTracker sends it the add/remove/stop requests) on the shared
 * download manager, in the background without a notification.
 */
class ExoDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    override fun getDownloadManager(): DownloadManager = DownloadManagerProvider.getInstance().getDownloadManager()!!

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification =
        throw UnsupportedOperationException("runs without a foreground notification")
}
