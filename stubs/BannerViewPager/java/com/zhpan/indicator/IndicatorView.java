/*
 * A small stand-in for BannerViewPager's indicator (com.zhpan.indicator.IndicatorView), written for
 * this app.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A row of slider marks, one per page; the current page's mark is wider and in its own colour. */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalWidth;
    private int checkedWidth;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int pageSize;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalWidth = checkedWidth = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        current = 0;
        requestLayout();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * normalWidth * 2 + checkedWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(normalWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float radius = normalWidth / 2f;
        for (int i = 0; i < pageSize; i++) {
            int width = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(left, 0, left + width, normalWidth);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + normalWidth;
        }
    }
}
