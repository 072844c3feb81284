/*
 * Supplies TwinklingRefreshLayout's header as one centred label that follows the pull. It asks the
 * user to pull down, then to let go once the fraction reaches 1, then shows the refreshing text
 * from startAnim. reset restores the first prompt and also runs on construction.
 */
package com.zalsaro.common.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lcodecore.tkrefreshlayout.IHeaderView
import com.zalsaro.common.R

/**
 * The pull-to-refresh header: tells the user to pull, to let go, then that it refreshes.
 */
class RefreshHeaderView(context: Context?) : FrameLayout(context!!), IHeaderView {
    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(LABEL_COLOR)
    }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reset()
    }

    override fun getView(): View = this

    override fun onPullingDown(fraction: Float, maxHeadHeight: Float, headHeight: Float) {
        // Example: a fraction of 0.6 still asks to pull down, while 1.0 or more asks to let go.
        label.setText(if (fraction < 1f) R.string.refresh_pull_down else R.string.refresh_release)
    }

    override fun startAnim(maxHeadHeight: Float, headHeight: Float) {
        label.setText(R.string.refresh_refreshing)
    }

    /**
     * Leaves the label unchanged when the refresh ends.
     */
    override fun onFinish() {}

    override fun reset() {
        label.setText(R.string.refresh_pull_down)
    }

    companion object {
        /**
         * The literal is an opaque grey too large for Int, so toInt is needed to get the colour as
         * an Int. The footer shares it.
         */
        const val LABEL_COLOR = 0xFF888888.toInt()
    }
}
