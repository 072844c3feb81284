package com.zalsaro.download

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

/**
 * One downloaded (or downloading) video, stored by LitePal and handed between screens as a
 * Parcelable. playUrl is the download key of the media; drmKey holds the offline licence id for
 * DRM content, aesCookie the key of AES-encrypted HLS. parentId groups the episodes of one series,
 * state and percent mirror the download manager's state.
 */
class DownloadVideoInfo(
    var assetId: String? = null,
    var playUrl: String? = null,
    var posterUrl: String? = null,
    var seasonId: String? = null,
    var contentId: String = "",
    var drmLicenseUrl: String? = null,
    var drmKey: String? = null,
    var videoName: String? = null,
    var episodeName: String? = null,
    var originPlayUrl: String? = null,
    var aesCookie: String? = null,
    var encryptionType: String? = null,
    var parentId: String? = null,
    var qualityName: String? = null,
    var tracks: String? = null,
) : LitePalSupport(), Parcelable {
    var state: Int = 0
    var percent: Float = 0f
    var playProgress: Long = 0L

    /** LitePal's row id; update(id) writes this row back. */
    var id: Long = 0L

    /** The download's id in the download manager: a request's id is its play URL. */
    val key: String
        get() = playUrl.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(assetId, playUrl, posterUrl, seasonId, contentId, drmLicenseUrl, drmKey, videoName, episodeName,
            originPlayUrl, aesCookie, encryptionType, parentId, qualityName, tracks).forEach { dest.writeString(it) }
        dest.writeInt(state)
        dest.writeFloat(percent)
        dest.writeLong(playProgress)
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<DownloadVideoInfo> {
        override fun createFromParcel(source: Parcel): DownloadVideoInfo {
            val s = Array(15) { source.readString() }
            return DownloadVideoInfo(s[0], s[1], s[2], s[3], s[4].orEmpty(), s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14]).apply {
                state = source.readInt()
                percent = source.readFloat()
                playProgress = source.readLong()
                id = source.readLong()
            }
        }

        override fun newArray(size: Int): Array<DownloadVideoInfo?> = arrayOfNulls(size)
    }
}
