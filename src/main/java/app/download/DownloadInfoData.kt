/*
 * Holds everything needed to download and replay one asset: stream and licence URLs, keys, names,
 * poster and tracks; several fields stay mutable after construction.
 */
package app.download

data class DownloadInfoData(
    val assetId: String,
    var playUrl: String,
    var drmLicenseUrl: String,
    val encryptionType: String,
    val aesCookie: String,
    val videoName: String,
    val episodeName: String?,
    val posterUrl: String,
    var drmKey: String,
    var seasonId: String,
    var contentId: String,
    var qualityName: String,
    var tracks: String?
)
