/*
 * A reply listing Category items in a MutableList that callers can change.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class VodCategory(
    val resultCode: Int = 0,
    val categorys: MutableList<Category> = mutableListOf(),
)
