/*
 * Holds a member's profile reply: resultCode and the Profile with name, avatar, about text, counts
 * and subscribe flag.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

@Keep
data class UserProfileData(
    val resultCode: Int = 0,
    val profile: Profile = Profile(),
) {
    /**
     * fansCount and isSubscribe are var and can change in place; isSubscribe defaults to "N".
     */
    @Keep
    data class Profile(
        val memberId: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val aboutMe: String = "",
        var fansCount: Int = 0,
        val subscribeCount: Int = 0,
        val praiseCount: Int = 0,
        var isSubscribe: String = "N",
    )
}
