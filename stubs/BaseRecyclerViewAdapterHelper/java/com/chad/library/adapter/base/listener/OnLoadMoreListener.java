/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (OnLoadMoreListener), written for this app.
 */
package com.chad.library.adapter.base.listener;

/** Asked for the next page when the load-more footer starts loading. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
