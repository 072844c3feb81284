package com.zalsaro.common.pay

/** How a subscription purchase relates to the one the member has. */
enum class ProductType {
    NORMAL,
    UPGRADE,
    DOWNGRADE
}
