package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * The reply every call gets: resultCode 0 is success; the other replies carry their payload beside it.
 */
@Keep
open class ResultCodeData(
    var resultCode: Int = 0,
)
