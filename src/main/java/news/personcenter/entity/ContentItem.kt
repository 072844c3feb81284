/*
 * A multi-type list entry that pairs an item type with one UserHomePage.Content; both stay
 * mutable.
 */
package news.personcenter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.UserHomePage

class ContentItem constructor(
    override var itemType: Int,
    var contentInfo: UserHomePage.Content
) : MultiItemEntity
