/*
 * A paged reply of Browse items: resultCode, pageCount and browseList. Each Browse mixes ids,
 * display fields and counts, all with defaults.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Every constructor field has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class TordaRiaHistoryData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val browseList: List<Browse> = emptyList(),
) {
    /** An article or short video the member opened. */
    @Keep
    data class Browse(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val style: String = "",
        val title: String = "",
        val poster: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val commentCount: Int = 0,
        val createTime: Long = 0,
        val duration: Int = 0,
        val hitCount: Int = 0,
        val images: List<String> = emptyList(),
    )
}
