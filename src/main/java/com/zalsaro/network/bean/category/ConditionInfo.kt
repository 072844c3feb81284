/*
 * A reply listing filter groups. Each Group holds its children, the choices offered under it.
 */
package com.zalsaro.network.bean.category

import androidx.annotation.Keep

/**
 * groups defaults to an empty list.
 */
@Keep
data class ConditionInfo(
    val resultCode: Int = 0,
    val groups: List<Group> = emptyList(),
) {
    /** A filter row (category, year, region...) and its choices. */
    @Keep
    data class Group(
        val groupId: String = "",
        val groupName: String = "",
        val groupType: String = "",
        val children: List<Children> = emptyList(),
    ) {
        /**
         * labelId and labelName are Strings; type is a free String defaulting to "".
         */
        @Keep
        data class Children(
            val labelId: String = "",
            val labelName: String = "",
            val type: String = "",
        )
    }
}
