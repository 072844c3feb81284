/*
 * Holds the reply for one article: a resultCode and the Article with its author, HTML body, counts
 * and the member's own flags.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

@Keep
data class ArticleDetailData(
    val resultCode: Int = 0,
    val article: Article = Article(),
) {
    /**
     * The counts and the subscribe, praise and favourites flags are var, so a held copy can change
     * in place; each flag defaults to "N".
     */
    @Keep
    data class Article(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val title: String = "",
        /** The article body as HTML. */
        val content: String = "",
        val poster: String = "",
        val avatar: String = "",
        val nickName: String = "",
        val createTime: Long = 0,
        var commentCount: Int = 0,
        var likeCount: Int = 0,
        var isSubscribe: String = "N",
        var isPraise: String = "N",
        var isFavorites: String = "N",
        /** "1" when comments are open. */
        val isOpenComment: String = "1",
        val images: List<String> = emptyList(),
    )
}
