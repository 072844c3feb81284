package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.UserHomePage

//用户主页节目
class UserContentItem(override var itemType: Int, val content: UserHomePage.Content) : MultiItemEntity
