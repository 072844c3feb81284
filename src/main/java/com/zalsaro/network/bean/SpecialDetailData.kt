/*
 * A reply with one Special header and its list of Contents. special defaults to an empty Special,
 * and contents to an empty list.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class SpecialDetailData(
    val resultCode: Int = 0,
    val special: Special = Special(),
    val contents: List<Contents> = emptyList(),
) {
    /**
     * hitCount is an Int and createTime a Long.
     */
    @Keep
    data class Special(
        val specialName: String = "",
        val hitCount: Int = 0,
        val createTime: Long = 0,
    )

    /**
     * createTime is a String here, not a Long as in Special.
     */
    @Keep
    data class Contents(
        val contentId: String = "",
        val assetId: String = "",
        val type: String = "",
        val style: String = "",
        val title: String = "",
        val name: String = "",
        val poster: String = "",
        val nickName: String = "",
        val commentCount: Int = 0,
        val createTime: String = "",
        val images: List<String> = emptyList(),
        val duration: Int = 0,
    )
}
