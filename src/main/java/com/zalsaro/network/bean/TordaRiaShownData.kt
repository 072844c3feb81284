package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * One article or short video that came into view, as the shown-report sends it (key assertId as the
 * report names it).
 */
@Keep
class TordaRiaShownData {
    var assertId: String = ""
    var title: String = ""
    var categoryId: String = ""
    var type: String = ""
    var memberId: String = ""
    var nickName: String = ""
}
