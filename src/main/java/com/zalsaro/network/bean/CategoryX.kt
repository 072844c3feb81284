/*
 * A bare category id and name, used as the child entries of Category.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryX(
    val categoryId: Int = 0,
    val categoryName: String = "",
)
