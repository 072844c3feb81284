/*
 * A small stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager 3.x), written for this
 * app: only the members the app calls.
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 of banner pages with a page indicator. Set it up with the setters and setAdapter,
 * then give it its items with create(list) (later ones with refreshData). With more than one item
 * the pages repeat without end and, with setAutoPlay(true), turn every interval ms while the banner
 * is shown (not while it is touched, nor while the lifecycle given is paused).
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    /** Told of a tap on the page of the item at position. */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Page style with neighbouring pages shown smaller at the sides. */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T, ? extends VH> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private int scrollDuration;
    private int pageMargin;
    private int revealWidth;
    private int pageStyle;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    private boolean looping;
    private ValueAnimator pageTurn;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                turnPage();
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(indicatorView, indicatorParams);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(realPosition(position));
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    // ---- settings (before create) ----

    public void setAdapter(BaseBannerAdapter<T, ? extends VH> adapter) {
        this.adapter = adapter;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Time between page turns while auto-playing, in ms. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** How long a page turn of the auto-play takes, in ms. */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    /** Space between pages, in px. */
    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    /** How much of the neighbouring pages shows at each side, in px. */
    public void setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
    }

    /** 8: neighbouring pages show at the sides, scaled down. */
    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** Pauses the auto-play while this lifecycle is paused. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorView.setVisibility(visibility);
    }

    /** Widths of the indicator's marks: other pages' and the current page's, in px. */
    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.setSliderWidth(normalWidth, checkedWidth);
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.setSliderColor(normalColor, checkedColor);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.setOnPageClickListener(listener);
        }
    }

    /** Told of page changes with the items' own positions. */
    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    // ---- building ----

    /** Builds the banner from the settings made so far and shows these items. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        viewPager.setOrientation(orientation);
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        if (revealWidth > 0 || pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            int padding = revealWidth + pageMargin;
            if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
                pages.setPadding(0, padding, 0, padding);
            } else {
                pages.setPadding(padding, 0, padding, 0);
            }
            pages.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer((page, position) -> {
                float scale = 0.85f + (1 - Math.min(1f, Math.abs(position))) * 0.15f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
        adapter.setOnPageClickListener(onPageClickListener);
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    /** Shows these items instead, from the first. */
    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setItems(data);
        int size = adapter.getListSize();
        indicatorView.setPageSize(size);
        if (size > 1) {
            int middle = BaseBannerAdapter.LOOP_COUNT / 2;
            viewPager.setCurrentItem(middle - middle % size, false);
        }
        startLoop();
    }

    // ---- auto-play ----

    private void startLoop() {
        stopLoop();
        if (autoPlay && isAttachedToWindow() && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            postDelayed(loop, interval);
        }
    }

    /** Also ends a page turn under way, so the pager is no longer fake-dragged. */
    private void stopLoop() {
        if (looping) {
            looping = false;
            removeCallbacks(loop);
        }
        if (pageTurn != null && pageTurn.isRunning()) {
            pageTurn.end();
        }
    }

    private void turnPage() {
        if (scrollDuration <= 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            return;
        }
        if (pageTurn != null && pageTurn.isRunning() || !viewPager.beginFakeDrag()) {
            return;
        }
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        int distance = orientation == ViewPager2.ORIENTATION_VERTICAL
                ? pages.getHeight() - pages.getPaddingTop() - pages.getPaddingBottom()
                : pages.getWidth() - pages.getPaddingLeft() - pages.getPaddingRight();
        float[] dragged = {0};
        pageTurn = ValueAnimator.ofFloat(0, distance);
        pageTurn.setDuration(scrollDuration);
        pageTurn.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        pageTurn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        pageTurn.start();
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
