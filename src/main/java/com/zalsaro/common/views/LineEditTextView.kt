package com.zalsaro.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field drawn as a line (no box): its background is cleared and a thin line runs along its
 * bottom edge.
 */
class LineEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val linePaint = Paint().apply {
        color = LineTextView.LINE_COLOR
        strokeWidth = resources.displayMetrics.density
    }

    init {
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height - linePaint.strokeWidth / 2 + scrollY
        canvas.drawLine(scrollX.toFloat(), y, scrollX + width.toFloat(), y, linePaint)
    }
}
