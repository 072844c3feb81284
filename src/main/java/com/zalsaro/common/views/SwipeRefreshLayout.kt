package com.zalsaro.common.views

import android.content.Context
import android.util.AttributeSet
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

/**
 * The app's pull-to-refresh layout. enableFootView puts the app's footer under the content for
 * pulling up to load more; headIsRefreshing tells whether a refresh is under way.
 */
class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TwinklingRefreshLayout(context, attrs, defStyleAttr) {

    private var headRefreshing = false

    /** Turns on loading more by pulling up, with the app's footer. */
    fun enableFootView() {
        setBottomView(RefreshFooterView(context))
        setEnableLoadmore(true)
    }

    fun headIsRefreshing(): Boolean = headRefreshing

    override fun setOnRefreshListener(refreshListener: RefreshListenerAdapter?) {
        super.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                headRefreshing = true
                refreshListener?.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                refreshListener?.onLoadMore(refreshLayout)
            }
        })
    }

    override fun finishRefreshing() {
        headRefreshing = false
        super.finishRefreshing()
    }
}
