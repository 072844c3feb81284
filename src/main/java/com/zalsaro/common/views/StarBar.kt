package com.zalsaro.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five stars showing a rating out of 5, in half-star steps; read-only.
 */
class StarBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        stepSize = 0.5f
        setIsIndicator(true)
    }

    fun setStarMark(mark: Float) {
        rating = mark
    }
}
