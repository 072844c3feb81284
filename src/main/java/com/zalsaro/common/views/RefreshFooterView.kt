/*
 * Supplies TwinklingRefreshLayout's bottom view as one centred label whose text follows the pull.
 * It asks the user to pull up, then to let go once the fraction reaches 1, then shows the loading
 * text when startAnim runs. reset brings back the first prompt, and construction calls it so the
 * label never starts empty.
 */
package com.zalsaro.common.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lcodecore.tkrefreshlayout.IBottomView
import com.zalsaro.common.R

/**
 * The load-more footer: tells the user to pull up, to let go, then that more is loading.
 */
class RefreshFooterView(context: Context?) : FrameLayout(context!!), IBottomView {
    /**
     * Takes the header's label colour so both ends look alike.
     */
    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(RefreshHeaderView.LABEL_COLOR)
    }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reset()
    }

    override fun getView(): View = this

    override fun onPullingUp(fraction: Float, maxBottomHeight: Float, bottomHeight: Float) {
        // Switches at a fraction of 1. Example: 0.6 still asks to pull up, while 1.0 or more asks
        // to let go.
        label.setText(if (fraction < 1f) R.string.refresh_pull_up else R.string.refresh_release_load)
    }

    override fun startAnim(maxBottomHeight: Float, bottomHeight: Float) {
        label.setText(R.string.refresh_loading)
    }

    /**
     * Leaves the label as it is when loading ends.
     */
    override fun onFinish() {}

    override fun reset() {
        label.setText(R.string.refresh_pull_up)
    }
}
