/*
 * Draws the normal text, then a faint grey line along the bottom edge that is one density-pixel
 * thick. LineEditTextView uses the same LINE_COLOR.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text row (settings item) with a thin line along its bottom edge.
 */
class LineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linePaint = Paint().apply {
        color = LINE_COLOR
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the line up by half its stroke so the whole stroke stays inside the view. Example:
        // density 2 gives a 2px stroke centred at height − 1.
        val y = height - linePaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
    }

    companion object {
        /**
         * The alpha is 0x33, so the grey is mostly transparent.
         */
        const val LINE_COLOR = 0x33888888
    }
}
