/*
 * A reply listing keywords, each pairing a keyword with a labelName.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    val resultCode: Int = 0,
    val keywords: List<Keyword> = emptyList(),
) {
    @Keep
    data class Keyword(
        val keyword: String = "",
        val labelName: String = "",
    )
}
