package com.zalsaro.common.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Reports a touch that ended on the view, with whether the finger moved further than a tap
 * (isScroll) on the way.
 */
class MyClickListener(private val onClick: (isScroll: Boolean) -> Unit) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop) moved = true
            }
            MotionEvent.ACTION_UP -> onClick(moved)
        }
        return true
    }
}
