/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (LoadMoreStatus), written for this app.
 */
package com.chad.library.adapter.base.loadmore;

/** The state the load-more footer shows. */
public enum LoadMoreStatus {
    /** Idle: the last page came in; more may follow. */
    Complete,
    /** Waiting for the next page. */
    Loading,
    /** No more pages. */
    End
}
