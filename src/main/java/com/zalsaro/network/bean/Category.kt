package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * A category and its child categories.
 */
@Keep
data class Category(
    val categoryId: Int = 0,
    val categoryName: String = "",
    val categorys: ArrayList<CategoryX> = arrayListOf(),
)
