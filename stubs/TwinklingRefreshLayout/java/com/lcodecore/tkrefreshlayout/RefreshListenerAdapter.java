/*
 * A small stand-in for TwinklingRefreshLayout (RefreshListenerAdapter), written for this app.
 */
package com.lcodecore.tkrefreshlayout;

/** Told when the user pulls the layout to refresh or to load more; override what is needed. */
public abstract class RefreshListenerAdapter {

    /** A refresh began; call refreshLayout.finishRefreshing() when it is done. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Loading more began; call refreshLayout.finishLoadmore() when it is done. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
