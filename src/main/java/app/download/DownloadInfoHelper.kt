/*
 * Turns play-authorization data into a download record, starts the media download and keeps a
 * matching LitePal row per asset id. createDownloadInfo picks a play URL and hands off to
 * buildDownloadInfo, which fills in the codec, the encryption type and the license URL.
 * startServiceDownload then starts the download on the main thread and replaces the asset's
 * database row. For "drm" content it next calls downloadDrmLicense, which updates that same row,
 * so the row has to be saved before the license step runs.
 */
package app.download

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.download.DownloadVideoInfo
import app.player.listener.PlayUrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

object DownloadInfoHelper {

    /**
     * parentId is contentId only when there is a non-empty episode name, so an entry without an
     * episode gets "" as parentId.
     */
    fun toDownloadVideoInfo(downloadInfo: DownloadInfoData): DownloadVideoInfo {
        return DownloadVideoInfo(
            assetId = downloadInfo.assetId,
            playUrl = downloadInfo.playUrl,
            posterUrl = downloadInfo.posterUrl,
            seasonId = downloadInfo.seasonId,
            contentId = downloadInfo.contentId,
            drmLicenseUrl = downloadInfo.drmLicenseUrl,
            drmKey = downloadInfo.drmKey,
            videoName = downloadInfo.videoName,
            episodeName = downloadInfo.episodeName,
            originPlayUrl = downloadInfo.playUrl,
            aesCookie = downloadInfo.aesCookie,
            encryptionType = downloadInfo.encryptionType,
            parentId = if (downloadInfo.episodeName.isNullOrEmpty()) "" else downloadInfo.contentId,
            qualityName = downloadInfo.qualityName,
            tracks = downloadInfo.tracks,
        )
    }

    /**
     * Runs on the IO dispatcher. It loads the DASH manifest from playUrl, reads DRM init data from
     * period 0, fetches an offline Widevine license from drmLicenseUrl and stores the result as
     * drmKey, both on the given object and on the row with the same assetid. Any exception is
     * printed and swallowed, so the caller cannot tell that it failed.
     */
    suspend fun downloadDrmLicense(downloadInfo: DownloadInfoData, context: Context): Unit = withContext(Dispatchers.IO) {
        try {
            val factory = DefaultHttpDataSource.Factory()
            val dataSource = factory.createDataSource()
            val uri = Uri.parse(downloadInfo.playUrl)
            val manifest = DashUtil.loadManifest(dataSource, uri)

            val drmInitData =
                DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0))
            val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                downloadInfo.drmLicenseUrl,
                factory,
                DrmSessionEventListener.EventDispatcher()
            )
            // When the first period has no DRM init data, no license is requested and the row is
            // left unchanged.
            drmInitData?.let {
                val licenseId = offlineLicenseHelper.downloadLicense(it)
                downloadInfo.drmKey = String(licenseId)
                val videoInfo = LitePal.where("assetid=?", downloadInfo.assetId)
                    .findFirst(DownloadVideoInfo::class.java)
                // With no saved row for the asset, the key lives only on the in-memory
                // downloadInfo.
                if (videoInfo != null) {
                    videoInfo.drmKey = downloadInfo.drmKey
                    videoInfo.encryptionType = downloadInfo.encryptionType
                    videoInfo.drmLicenseUrl = downloadInfo.drmLicenseUrl
                    videoInfo.save()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createDownloadInfo(
        assetId: String,
        result: PlayAuthData,
        videoTitle: String,
        episodeName: String?,
        postUrl: String,
        seasonId: String,
        contentId: String,
        index: Int,
        qualityName: String,
        tracks: String?
    ): DownloadInfoData {
        val playUrls: List<PlayAuthData.PlayUrl> = result.playUrlList
        PlayUrlHelper.toUrlItems(playUrls)
        // Falls back to the first entry when index is past the end, e.g. with 3 entries and index
        // 5, 2 < 5 selects entry 0. An empty list throws here.
        val playUrl: PlayAuthData.PlayUrl = if (playUrls.size - 1 < index) {
            playUrls[0]
        } else {
            playUrls[index]
        }
        // The quality name stored is the one from the chosen entry.
        return buildDownloadInfo(
            assetId,
            playUrls,
            result,
            playUrl,
            videoTitle,
            episodeName,
            postUrl,
            seasonId,
            contentId,
            playUrl.qualityName,
            tracks
        )
    }

    private fun buildDownloadInfo(
        id: String,
        playUrls: List<PlayAuthData.PlayUrl>,
        data: PlayAuthData,
        playUrl: PlayAuthData.PlayUrl,
        videoName: String,
        episodeName: String?,
        posterUrl: String,
        seasonId: String,
        contentId: String,
        qualityName: String,
        tracks: String?
    ): DownloadInfoData {
        var code = ""
        var url = ""
        var encryptionType = ""
        // Matches the chosen URL ignoring case and takes that entry's codec as aesCookie. With no
        // match, url, code and encryptionType all stay "".
        for (item in playUrls) {
            if (item.playUrl.equals(playUrl.playUrl, true)) {
                code = item.codec
                url = playUrl.playUrl
                encryptionType = "aes128"
                break
            }
        }

        //处理MPD格式的变量
        var licenseUrl = ""

        //处理DRM信息
        if (data.drmCode != null && !data.drmCode.isNullOrEmpty()) {
            if (data.drmCode.equals("drm", true)) {
                licenseUrl = data.drmAuthUrl + data.drmCode
            }
            encryptionType = data.drmCode.toString()
        }

        return DownloadInfoData(
            assetId = id,
            playUrl = url,
            drmLicenseUrl = licenseUrl,
            encryptionType = encryptionType,
            aesCookie = code,
            videoName = videoName,
            episodeName = episodeName,
            posterUrl = posterUrl,
            drmKey = "",
            seasonId = seasonId,
            contentId = contentId,
            qualityName = qualityName,
            tracks = tracks
        )
    }

    fun startServiceDownload(downloadInfo: DownloadInfoData, context: Context) {
        // Fire-and-forget: the caller gets no handle to wait on or cancel this work.
        GlobalScope.launch {
            withContext(Dispatchers.Main)
            {
                val renderersFactory =
                    DownloadManagerProvider.getInstance().createRenderersFactory(true)
                //开始下载
                if (null != renderersFactory) {
                    // The download starts only when a renderers factory is available. The database
                    // row is written either way.
                    DownloadManagerProvider.getInstance().getDownloadTracker()?.startDownload(
                        downloadInfo.videoName,
                        Uri.parse(downloadInfo.playUrl),
                        "",
                        renderersFactory,
                        context
                    )
                }
            }

            //保存下载信息到数据库
            val localVideoInfo = LitePal.where("assetid=?", downloadInfo.assetId)
                .findFirst(DownloadVideoInfo::class.java)
            // Removing any earlier row keeps a single row per asset id.
            localVideoInfo?.delete()

            val localVideo = toDownloadVideoInfo(downloadInfo)
            // The state comes from the tracker's download map keyed by the parsed play Uri. It
            // falls back to STATE_FAILED when the tracker, the map or the entry is missing.
            localVideo.state =
                DownloadManagerProvider.getInstance().getDownloadTracker()?.getDownloadMap()?.get(Uri.parse(
                    downloadInfo.playUrl
                ))?.state
                    ?: Download.STATE_FAILED
            localVideo.save()
            //开始下载DRM
            if (downloadInfo.encryptionType == "drm") {
                downloadDrmLicense(downloadInfo, context)
            }
        }
    }
}
