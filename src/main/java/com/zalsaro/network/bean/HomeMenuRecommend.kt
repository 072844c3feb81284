/*
 * A three-level reply: menus, each holding recommend rows, each holding rContent items. Every
 * level defaults to empty, so a menu with no rows still builds. rContent is a var MutableList, the
 * one list here that can be replaced or edited after parsing. Display flags are "Y"/"N" strings:
 * isDisplayTitle defaults to "Y" and jumpMenu to "N".
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * resultCode 0 means success, as in the other replies; menus is empty when the reply leaves it
 * out.
 */
@Keep
data class HomeMenuRecommend(
    val resultCode: Int = 0,
    val menus: List<Menu> = emptyList(),
) {
    /**
     * menuId is an Int here, while Recommend.menuId and childMenuId are Strings.
     */
    @Keep
    data class Menu(
        val menuId: Int = 0,
        val recommend: List<Recommend> = emptyList(),
    ) {
        /** One recommendation row of a menu page; style decides how it is shown. */
        @Keep
        data class Recommend(
            val id: String = "",
            val title: String = "",
            val isDisplayTitle: String = "Y",
            val style: String = "",
            val poster: String = "",
            val categoryId: String = "",
            val menuId: String = "",
            val childMenuId: String = "",
            val jumpMenu: String = "N",
            val createTime: Long = 0,
            var rContent: MutableList<RContent> = mutableListOf(),
        ) {
            /**
             * title, icon and type are the only nullable fields and default to "". commentCount is
             * an Int here but a String in FavoritesData.Content.
             */
            @Keep
            data class RContent(
                val title: String? = "",
                val icon: String? = "",
                val type: String? = "",
                val url: String = "",
                val sort: Int = 0,
                val channelId: Int = 0,
                val contentId: String = "",
                val scheduleId: String = "",
                val channelName: String = "",
                val name: String = "",
                val poster: String = "",
                val vPoster: String = "",
                val logo: String = "",
                val markUrl: String = "",
                val markPosition: String = "",
                val resAssetId: String = "",
                val memberId: String = "",
                val nickName: String = "",
                val avatar: String = "",
                val commentCount: Int = 0,
                val createTime: Long = 0,
                val duration: Int = 0,
                val images: List<String> = emptyList(),
                val isDisplayTitle: String = "Y",
                val style: String = "",
            )
        }
    }
}
