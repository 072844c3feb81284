/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (MultiItemEntity), written for this app.
 */
package com.chad.library.adapter.base.entity

/** An item of a BaseMultiItemQuickAdapter: itemType picks the row layout given to addItemType. */
interface MultiItemEntity {
    val itemType: Int
}
