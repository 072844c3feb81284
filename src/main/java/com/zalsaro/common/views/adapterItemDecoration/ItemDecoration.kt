/*
 * Draws a translucent white line one dp high directly under each visible RecyclerView child,
 * spanning the full screen width. The screen size is read once in the constructor. No item offsets
 * are reserved, so each line is painted beneath the item views, over the space just below each
 * child.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.common.util.getDpInt

class ItemDecoration(private val context: Context, private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.ItemDecoration() {
    private val wight: Int = context.resources.displayMetrics.widthPixels
    private val height: Int = context.resources.displayMetrics.heightPixels
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Line thickness in pixels, obtained from getDpInt.
     */
    private val itemHeight = 1f.getDpInt()

    init {
        //画笔颜色
        paint.color = Color.parseColor("#26FFFFFF")
    }

    /**
     * Draws a full-width divider below each child.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //获取item个数
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // child.bottom is in parent coordinates, so the line starts exactly at the child's
            // lower edge.
            val top = child.bottom
            val bottom = top + itemHeight
            c.drawRect(0f, top.toFloat(), wight.toFloat(), bottom.toFloat(), paint)
        }
    }
}
