/*
 * A reply holding resultCode and one avatar string, "" when absent.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class UploadAvatarData(
    val resultCode: Int = 0,
    val avatar: String = "",
)
