package com.zalsaro.network.bean

import androidx.annotation.Keep

/** The points replies: the member's balance, the mall's goods and the member's point records. */
@Keep
class IntegralData(
    val integral: Int = 0,
    val goods: List<Item>? = null,
    val records: List<Item>? = null,
) : ResultCodeData() {
    /** A good (by its name) or a record (by its date). */
    @Keep
    class Item(val goodsName: String? = null, val date: String? = null)
}
