/*
 * Draws a horizontal divider at the bottom of each visible RecyclerView child, from x=0 across the
 * full screen width. The color comes from a resource id resolved in init, and the height is given
 * in dp and converted to pixels. The last visible child gets no divider unless drawLastDivider is
 * set. No item offsets are added, so each divider is painted over the bottom strip of its child.
 */
package app.vod.loadmore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.api.DensityUtils

/**
 * RecyclerView item divider
 */
class DividerItemDecoration(context: Context, color: Int, dividerHeight: Float = 1F, drawLastDivider: Boolean = false) : RecyclerView.ItemDecoration() {
    private var dividerPaint: Paint? = null
    /**
     * This default is always overwritten in init by the resolved color resource.
     */
    private var dividerColor: Int = Color.parseColor("#BCBBC1")
    private var dividerHeight: Int = DensityUtils.dp2px(context, dividerHeight)
    private var screenWidth: Int = 0
    private var drawLastDivider: Boolean = drawLastDivider

    init {
        dividerColor = context.resources.getColor(color)
        initPaint(context)
    }

    /**
     * init Paint
     *
     * @param context context
     */
    private fun initPaint(context: Context) {
        // The device display width is used rather than the parent's width, so the divider spans
        // the whole screen.
        screenWidth = context.resources.displayMetrics.widthPixels

        // init divider paint
        dividerPaint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
        dividerPaint!!.color = dividerColor
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.childCount > 0) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                // The rect covers the last dividerHeight pixels inside the child; for example, a
                // bottom of 200 with a height of 2 gives 198 to 200.
                val itemTop = view.bottom - dividerHeight
                var itemBottom = view.bottom
                // Without the last divider, the last item's rect collapses to zero height
                if (i == parent.childCount - 1 && !drawLastDivider) {
                    itemBottom = itemTop
                }
                val lp = view.layoutParams as RecyclerView.LayoutParams
                c.drawRect((0).toFloat(), itemTop.toFloat(), screenWidth.toFloat(), itemBottom.toFloat(), dividerPaint!!)
            }
        }
    }
}
