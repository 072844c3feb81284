package com.zalsaro.common.base

/** The colour of the status bar's text and icons. */
enum class StateBarTextColor {
    BLACK,
    WHITE
}
