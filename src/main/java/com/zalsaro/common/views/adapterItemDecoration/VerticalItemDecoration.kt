/*
 * Sets vertical gaps between items in a RecyclerView column. Each item gets half the spacing below
 * it, and each item except the first gets half above it, so the gap between items equals the
 * spacing. The first item's top offset is firstMargin when includeEdge is set, and zero otherwise.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecoration(

    private var spacing: Int,
    private var firstMargin: Int,
    private var includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the same value for the spacing and the top margin of the first item.
     */
    constructor(spacingIncludeEdge: Int, includeEdge: Boolean) : this(spacingIncludeEdge, spacingIncludeEdge, includeEdge)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position

        if (includeEdge) {
            if (position == 0) { // First cell gets the leading top margin
                outRect.top = firstMargin
            } else {
                // For example, spacing 20 gives 10 above each item and 10 below, which makes a
                // 20px gap; an odd spacing loses one pixel to integer division.
                outRect.top = spacing / 2
            }
        } else {
            if (position == 0) { // First cell no additional top margin
                outRect.top = 0
            } else {
                outRect.top = spacing / 2
            }
        }
        // The last item also gets half the spacing below it, regardless of includeEdge.
        outRect.bottom = spacing / 2
    }

}
