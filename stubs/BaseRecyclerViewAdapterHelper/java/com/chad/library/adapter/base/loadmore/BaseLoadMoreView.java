/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseLoadMoreView), written for this app.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more footer: a subclass gives the footer's root view and its four state views, and
 * convert shows the one for the current state.
 */
public abstract class BaseLoadMoreView {

    public abstract View getRootView(ViewGroup parent);

    public abstract View getLoadingView(BaseViewHolder holder);

    public abstract View getLoadComplete(BaseViewHolder holder);

    public abstract View getLoadEndView(BaseViewHolder holder);

    public abstract View getLoadFailView(BaseViewHolder holder);

    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        getLoadingView(holder).setVisibility(status == LoadMoreStatus.Loading ? View.VISIBLE : View.GONE);
        getLoadComplete(holder).setVisibility(status == LoadMoreStatus.Complete ? View.VISIBLE : View.GONE);
        getLoadEndView(holder).setVisibility(status == LoadMoreStatus.End ? View.VISIBLE : View.GONE);
        getLoadFailView(holder).setVisibility(View.GONE);
    }
}
