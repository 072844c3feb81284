package com.zalsaro.common.bean

/** Screen density values, kept so every activity uses the same ones. */
data class DisplayInfo(val density: Float, val densityDpi: Int, val scaledDensity: Float)
