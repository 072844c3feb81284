/*
 * A reply listing labels in a MutableList, each pairing a labelName with a keyword.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class PopularTagData(
    val resultCode: Int = 0,
    val labels: MutableList<Label> = mutableListOf(),
) {
    @Keep
    data class Label(
        val labelName: String = "",
        val keyword: String = "",
    )
}
