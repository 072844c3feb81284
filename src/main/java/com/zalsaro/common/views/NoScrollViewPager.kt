/*
 * A ViewPager whose swipe paging is off unless setScanScroll(true) is called. While it is off,
 * both touch methods return false, so swipes are not consumed. setCurrentItem(int) always jumps to
 * the page without animation.
 */
package com.zalsaro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null):
    ViewPager(context!!, attrs) {

    /**
     * Starts false, so swiping is disabled by default.
     */
    private var isCanScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isCanScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isCanScroll) super.onTouchEvent(ev) else false
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    override fun setCurrentItem(item: Int, toSmooth: Boolean) {
        super.setCurrentItem(item, toSmooth)
    }

    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form always switches without a smooth scroll.
        super.setCurrentItem(item, false)
    }
}
