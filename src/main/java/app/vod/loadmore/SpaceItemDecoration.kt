package app.vod.loadmore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [space] pixels between the items of a horizontal list; with [includeEdge] also [edge]
 * pixels before the first item and after the last.
 */
class SpaceItemDecoration(private val space: Int, private val edge: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    constructor(space: Int, includeEdge: Boolean) : this(space, space, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) (if (includeEdge) edge else 0) else space / 2
        outRect.right = if (position == last) (if (includeEdge) edge else 0) else space / 2
    }
}
