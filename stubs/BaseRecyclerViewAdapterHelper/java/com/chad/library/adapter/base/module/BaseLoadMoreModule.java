/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseLoadMoreModule), written for this app.
 */
package com.chad.library.adapter.base.module;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more footer of an adapter that implements LoadMoreModule. The footer row follows the
 * data once a listener and a loadMoreView are set and the data is not empty. When it comes into
 * view (isAutoLoadMore) or is tapped (otherwise) it turns to Loading and asks the listener for the
 * next page; the caller then answers with loadMoreComplete() or loadMoreEnd().
 */
public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> adapter;
    private BaseLoadMoreView footerView;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    /** False while the list does not fill its view (with enableLoadMoreIfNotFullPage off). */
    private boolean nextLoadEnable = true;
    private boolean endGone;
    private LoadMoreStatus status = LoadMoreStatus.Complete;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return footerView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        footerView = loadMoreView;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        footerChanged(had);
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isEnableLoadMoreIfNotFullPage() {
        return enableLoadMoreIfNotFullPage;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        enableLoadMoreIfNotFullPage = enable;
    }

    /** Sets the listener and turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        boolean had = hasLoadMoreView();
        this.listener = listener;
        enableLoadMore = true;
        footerChanged(had);
    }

    /** The page asked for came in; the footer goes back to idle. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(footerPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    /** There are no more pages: the footer shows its end view. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There are no more pages: the footer shows its end view, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        status = LoadMoreStatus.End;
        endGone = gone;
        if (gone) {
            adapter.notifyItemRemoved(footerPosition());
        } else {
            adapter.notifyItemChanged(footerPosition());
        }
    }

    // ---- used by BaseQuickAdapter ----

    /** Whether the footer row follows the data. */
    public boolean hasLoadMoreView() {
        return listener != null && footerView != null && enableLoadMore && nextLoadEnable
                && !(status == LoadMoreStatus.End && endGone) && !adapter.getData().isEmpty();
    }

    /** New data replaced the old: the footer is idle again. */
    public void reset() {
        nextLoadEnable = true;
        endGone = false;
        status = LoadMoreStatus.Complete;
    }

    /** Makes the footer's tap load the next page when auto-loading is off. */
    public void setupViewHolder(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (status == LoadMoreStatus.Complete && !autoLoadMore) {
                loadMoreToLoading();
            }
        });
    }

    /** Shows the footer's state; a footer that comes into view while idle starts loading. */
    public void bind(BaseViewHolder holder, int position) {
        footerView.convert(holder, position, status);
        if (autoLoadMore && status == LoadMoreStatus.Complete) {
            RecyclerView recyclerView = adapter.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.post(() -> {
                    if (status == LoadMoreStatus.Complete && hasLoadMoreView()) {
                        loadMoreToLoading();
                    }
                });
            }
        }
    }

    /**
     * With enableLoadMoreIfNotFullPage off, hides the footer after the next layout when the list
     * does not fill its view.
     */
    public void checkDisableLoadMoreIfNotFullPage() {
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (enableLoadMoreIfNotFullPage || recyclerView == null) {
            return;
        }
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        boolean full = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                                || recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
                        if (!full && hasLoadMoreView()) {
                            int position = footerPosition();
                            nextLoadEnable = false;
                            adapter.notifyItemRemoved(position);
                        }
                    }
                });
    }

    private void loadMoreToLoading() {
        status = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(footerPosition());
        listener.onLoadMore();
    }

    private int footerPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }

    private void footerChanged(boolean had) {
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(footerPosition());
        } else if (!had && has) {
            adapter.notifyItemInserted(footerPosition());
        }
    }
}
