/*
 * A small stand-in for TwinklingRefreshLayout, written for this app: only the members the app
 * calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one content view (the child given in XML, typically a RecyclerView). Pulling the content
 * down past its top shows the header view and, let go far enough, refreshes: the listener's
 * onRefresh is called and the header stays until finishRefreshing(). Pulling it up past its end
 * (or, with setAutoLoadMore(true), scrolling to its end) shows the bottom view and calls the
 * listener's onLoadMore until finishLoadmore().
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;
    private final FrameLayout headerContainer;
    private final FrameLayout bottomContainer;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loading;

    /** > 0: the header is pulled out this far; < 0: the bottom view is. */
    private float offset;
    private ValueAnimator animator;
    private View scrollWatched;

    // touch state
    private float downY;
    private float dragStartY;
    private float dragStartOffset;
    private int dragging; // 0 none, 1 down (refresh), -1 up (load more)

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The four heights are fixed here, and the attributes are passed on only to
        // RelativeLayout. The library's layout reads these heights, and switches such as
        // tr_enable_refresh, tr_enable_loadmore and tr_autoLoadMore, from its XML attributes. This
        // stub ignores all of them, so they must be set in code.
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 150 * density;
        bottomHeight = 60 * density;
        maxBottomHeight = 120 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerContainer = new FrameLayout(context);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) maxHeadHeight);
        headerParams.addRule(ALIGN_PARENT_TOP);
        addView(headerContainer, headerParams);

        bottomContainer = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) maxBottomHeight);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomContainer, bottomParams);
    }

    // ---- settings ----

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header;
        headerContainer.removeAllViews();
        if (header != null) {
            detach(header.getView());
            headerContainer.addView(header.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom;
        bottomContainer.removeAllViews();
        if (bottom != null) {
            detach(bottom.getView());
            bottomContainer.addView(bottom.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.TOP));
        }
    }

    /** Whether pulling down refreshes. */
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** Whether pulling up (or, with auto load-more, reaching the end) loads more. */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Turns the bounce past the content's ends on or off; this layout never bounces it. */
    public void setEnableOverScroll(boolean enable) {
    }

    /** Whether scrolling the content to its end loads more by itself. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
        watchScrolling();
    }

    // ---- refresh and load more ----

    /** Refreshes as if the user had pulled: shows the header and calls onRefresh (posted). */
    public void startRefresh() {
        post(() -> {
            if (refreshing || loading) {
                return;
            }
            beginRefresh();
        });
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        // The listener hears nothing when a refresh or load finishes. The library's layout also
        // calls the listener's onFinishRefresh or onFinishLoadMore here, and this stub's listener
        // has no such methods.
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
        }
        animateTo(0);
    }

    public void finishLoadmore() {
        if (!loading) {
            return;
        }
        loading = false;
        if (bottomView != null) {
            bottomView.onFinish();
        }
        animateTo(0);
    }

    private void beginRefresh() {
        refreshing = true;
        animateTo(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        loading = true;
        animateTo(-bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    // ---- touch ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer && child != bottomContainer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && !refreshing && !loading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadmore && !refreshing && !loading && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown()) {
                        dragging = 1;
                    } else if (dy < -touchSlop && canPullUp()) {
                        dragging = -1;
                    }
                    if (dragging != 0) {
                        dragStartY = ev.getY();
                        dragStartOffset = offset;
                        if (animator != null) {
                            animator.cancel();
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging != 0) {
                    float pulled = dragStartOffset + (ev.getY() - dragStartY) / 2;
                    setOffset(dragging > 0 ? Math.max(0, Math.min(maxHeadHeight, pulled))
                            : Math.min(0, Math.max(-maxBottomHeight, pulled)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    int direction = dragging;
                    dragging = 0;
                    release(direction, ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release(int direction, boolean up) {
        if (direction > 0 && up && offset >= headHeight) {
            beginRefresh();
        } else if (direction < 0 && up && -offset >= bottomHeight) {
            beginLoadMore();
        } else {
            animateTo(0);
        }
    }

    private void watchScrolling() {
        View content = content();
        if (!autoLoadMore || content == null || content == scrollWatched) {
            return;
        }
        scrollWatched = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        reachedEnd(recyclerView);
                    }
                }
            });
        } else {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY) {
                    reachedEnd(v);
                }
            });
        }
    }

    private void reachedEnd(View content) {
        if (autoLoadMore && content == content() && canPullUp()) {
            beginLoadMore();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchScrolling();
    }

    // ---- offset ----

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        float old = offset;
        offset = value;
        applyOffset();
        // Only the header and bottom views learn how far the content is pulled. The library's
        // layout also passes the pull fraction to the listener's onPullingDown and onPullingUp,
        // and its release callbacks as well, none of which this stub's listener has.
        if (value > 0 && !refreshing && headerView != null) {
            headerView.onPullingDown(value / headHeight, maxHeadHeight, headHeight);
        } else if (value < 0 && !loading && bottomView != null) {
            bottomView.onPullingUp(-value / bottomHeight, maxBottomHeight, bottomHeight);
        }
        if (value == 0 && old != 0) {
            if (old > 0 && headerView != null) {
                headerView.reset();
            } else if (old < 0 && bottomView != null) {
                bottomView.reset();
            }
        }
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        headerContainer.setTranslationY(Math.max(0, offset) - headerContainer.getHeight());
        bottomContainer.setTranslationY(bottomContainer.getHeight() + Math.min(0, offset));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyOffset();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
