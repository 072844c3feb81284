package com.zalsaro.common.bean

import androidx.annotation.Keep

/**
 * The home menus (menu list reply, also kept in Hawk as the menu cache). A menu's type names the
 * screen it opens ("live", "picture", "user", ...).
 */
@Keep
data class HomeMenuData(
    var resultCode: Int = 0,
    var description: String? = null,
    var menus: MutableList<Menu> = mutableListOf()
) {
    @Keep
    data class Menu(
        var menuName: String = "",
        var type: String = "",
        var menuId: Int = 0,
        var icon: String = "",
        var focusIcon: String = "",
        var categoryId: Int = 0,
        var childMenus: MutableList<Menu> = mutableListOf()
    )
}
