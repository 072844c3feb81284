/*
 * A reply with a Boolean isEffective, false when the reply leaves it out.
 */
package com.zalsaro.network.bean.event

import androidx.annotation.Keep

@Keep
data class EventExistNew(
    val resultCode: Int = 0,
    val isEffective: Boolean = false,
)
