package com.zalsaro.common.bean

import androidx.annotation.Keep

/** The outcome of a DRM authorisation, handed to the live player. */
@Keep
data class DrmAuthData(var resultCode: Int = 0, var description: String? = null)
