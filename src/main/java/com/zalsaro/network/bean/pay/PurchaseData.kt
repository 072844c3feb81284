package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class PurchaseData(
    val resultCode: Int = 0,
    val products: List<Product> = emptyList(),
) {
    @Keep
    data class Product(
        val productId: String = "",
        val productName: String = "",
        /** "base" (a plan) or "consume" (an add-on). */
        val productType: String = "",
        val price: Double = 0.0,
        val currency: String = "",
        val poster: String = "",
        val externalCode: String = "",
        val description: String = "",
        /** "Y" when the member holds this product now. */
        val isEffective: String = "N",
    )
}
