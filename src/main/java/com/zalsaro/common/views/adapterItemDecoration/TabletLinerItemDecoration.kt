/*
 * Sets horizontal gaps around items in a RecyclerView row. Every item gets half the spacing on its
 * right, and each item except the first gets half on its left, so neighbours end up separated by
 * the full spacing. The first item's left offset is firstMargin when includeEdge is set, and zero
 * otherwise.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TabletLinerItemDecoration(

    private var spacing: Int,
    private var firstMargin: Int,
    private var includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the same value for both the spacing and the first item's margin.
     */
    constructor(spacingIncludeEdge: Int, includeEdge: Boolean) : this(spacingIncludeEdge, spacingIncludeEdge, includeEdge)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position gets -1 here and falls into the else branches.
        val position = parent.getChildAdapterPosition(view) // item position

        if (includeEdge) {
            if (position == 0) { // first item gets the leading margin
                outRect.left = firstMargin
            } else {
                // With spacing 16, each item gives 8 on each side, so adjacent items are 16 apart;
                // with spacing 15, integer division gives 7 + 7 = 14.
                outRect.left = spacing / 2
            }
        } else {
            if (position == 0) { // first item has no left margin
                outRect.left = 0
            } else {
                outRect.left = spacing / 2
            }
        }
        outRect.right = spacing / 2
    }
}
