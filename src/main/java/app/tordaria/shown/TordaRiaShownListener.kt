/*
 * Declares three callbacks with no defaults, so every implementer provides each.
 */
package app.tordaria.shown

import com.zalsaro.network.bean.TordaRiaShownData

interface TordaRiaShownListener {
    fun onTordaRiaShown(tordaRiaShownData: TordaRiaShownData)
    fun onShown()
    fun onIndexChanged(index: Int)
}
