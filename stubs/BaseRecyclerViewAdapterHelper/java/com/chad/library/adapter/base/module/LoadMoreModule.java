/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (LoadMoreModule), written for this app.
 */
package com.chad.library.adapter.base.module;

/** An adapter that implements this gets a BaseLoadMoreModule (its loadMoreModule). */
public interface LoadMoreModule {
}
