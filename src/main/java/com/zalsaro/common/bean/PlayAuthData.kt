/*
 * Holds a playback authorization result: the content's DRM details, a result code and a list of
 * stream URLs by quality. The Keep annotations keep both classes and their fields from being
 * stripped or renamed, so Gson's name-based mapping still works.
 */
package com.zalsaro.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayAuthData(
    val contentId:String = "",
    val description: String,
    val drmAuthUrl: String,
    val drmCode: String,
    val playCode: String,
    val playUrlList: List<PlayUrl>,
    val resultCode: Int,
    var liveScheduleId: String,
    var position: Int = 0,
) {
   /**
    * One stream variant; the JSON key vcodec is read into codec, and isDefault is a var that can
    * be reassigned after parsing.
    */
   @Keep
    data class PlayUrl(
        var isDefault: Boolean,
        val playUrl: String,
        val qualityName: String,
        val timeShiftUrl: String,
        @SerializedName("vcodec") val codec: String,
    )
}
