/*
 * Clips the image to a rounded rectangle whose corner radius comes from the corner_radius XML
 * attribute or from setCornerRadius. The constructor reads the attribute and stores the radius,
 * and every onDraw builds the rounded path over the view's current bounds.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalsaro.common.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius: Float

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = 0f
        // Only attributes actually set in XML are visited, so radius stays 0 when corner_radius is
        // absent.
        for (i in 0 until typeArray.indexCount) {
            val index: Int = typeArray.getIndex(i)
            if (index == R.styleable.RoundImageView_corner_radius) {
                radius = typeArray.getDimensionPixelSize(index, 0).toFloat()
            }
        }
        typeArray.recycle()
        setCornerRadius(radius)
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        // The clip must be applied before super.onDraw so image pixels outside the rounded corners
        // are never drawn; with radius 0 the path is a plain rectangle.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    fun setCornerRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
