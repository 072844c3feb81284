package com.alnora.network.bean

import androidx.annotation.Keep

/**
 * How many messages the member has not read.
 */
@Keep
data class NotificationCountData(
    val resultCode: Int = 0,
    val count: Int = 0,
)
