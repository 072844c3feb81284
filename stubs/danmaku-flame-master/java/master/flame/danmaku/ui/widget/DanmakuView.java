/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: a plain
 * View that draws the added danmakus scrolling from right to left over the video.
 *
 * prepare() takes the parser's danmakus and the settings and then calls Callback.prepared();
 * start() starts the view's clock. Each danmaku enters at the right edge at its time and crosses
 * the view in its duration (times the scroll speed factor), on the first line whose last danmaku
 * has fully entered, up to the maximum lines of its type. hide()/show() stop and resume drawing
 * while the clock runs on.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private IDanmakus danmakus;
    private final DanmakuTimer timer = new DanmakuTimer();
    private long startUptime = -1;
    private boolean danmakuVisible = true;
    private boolean running;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The line of each danmaku on screen. */
    private final Map<BaseDanmaku, Integer> lineOf = new IdentityHashMap<>();
    /** The last danmaku put on each line. */
    private final Map<Integer, BaseDanmaku> lastOnLine = new HashMap<>();

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Parsing runs on the calling thread, and prepared() is then posted to the view's message
     * queue, whereas DanmakuFlameMaster prepares on its own drawing thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus parsed = parser.getDanmakus();
        danmakus = parsed != null ? parsed : new Danmakus();
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public void start() {
        startUptime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    /** Milliseconds since start(), 0 before. */
    public long getCurrentTime() {
        return startUptime < 0 ? 0 : SystemClock.uptimeMillis() - startUptime;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        postInvalidateOnAnimation();
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startUptime < 0 || danmakus == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean pending = false;
        // Every danmaku is laid out and moved as a right-to-left scroller, whatever its type, and
        // only the TYPE_SCROLL_RL line limit and overlap setting apply. DanmakuFlameMaster places
        // fixed top, fixed bottom and other types in their own ways.
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            long start = danmaku.getTime();
            if (now >= start + duration(danmaku)) {
                danmakus.removeItem(danmaku);
                Integer line = lineOf.remove(danmaku);
                if (line != null && lastOnLine.get(line) == danmaku) {
                    lastOnLine.remove(line);
                }
                continue;
            }
            pending = true;
            if (now < start) {
                continue;
            }
            Integer line = lineOf.get(danmaku);
            if (line == null) {
                line = freeLine(danmaku, now);
                if (line == null) {
                    continue;
                }
                lineOf.put(danmaku, line);
                lastOnLine.put(line, danmaku);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            if (danmakuVisible) {
                draw(canvas, danmaku, line, now);
            }
        }
        if (pending) {
            running = true;
            postInvalidateOnAnimation();
        } else if (running) {
            running = false;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }

    private long duration(BaseDanmaku danmaku) {
        return (long) (danmaku.duration.value * config.getScrollSpeedFactor());
    }

    private float textSize(BaseDanmaku danmaku) {
        return danmaku.textSize * config.getScaleTextSize();
    }

    private float width(BaseDanmaku danmaku) {
        paint.setTextSize(textSize(danmaku));
        return paint.measureText(danmaku.text.toString()) + 2 * danmaku.padding;
    }

    private float left(BaseDanmaku danmaku, long now) {
        float travelled = (float) (now - danmaku.getTime()) / duration(danmaku);
        return getWidth() - (getWidth() + width(danmaku)) * travelled;
    }

    /** The first line whose last danmaku has fully entered, or null when every line is taken. */
    private Integer freeLine(BaseDanmaku danmaku, long now) {
        float lineHeight = textSize(danmaku) + config.getDanmakuMargin();
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        int maxLines = config.getMaximumLines(BaseDanmaku.TYPE_SCROLL_RL);
        if (maxLines > 0) {
            lines = Math.min(lines, maxLines);
        }
        for (int line = 0; line < lines; line++) {
            BaseDanmaku last = lastOnLine.get(line);
            if (last == null
                    || left(last, now) + width(last) + config.getDanmakuMargin() <= getWidth()) {
                return line;
            }
        }
        return config.isOverlappingPrevented(BaseDanmaku.TYPE_SCROLL_RL) ? null : 0;
    }

    private void draw(Canvas canvas, BaseDanmaku danmaku, int line, long now) {
        float size = textSize(danmaku);
        float x = left(danmaku, now) + danmaku.padding;
        paint.setTextSize(size);
        float baseline = config.getDanmakuMargin() + line * (size + config.getDanmakuMargin()) - paint.ascent();
        String text = danmaku.text.toString();
        float stroke = config.getStrokeWidth();
        if (stroke > 0 && Color.alpha(danmaku.textShadowColor) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(danmaku.textShadowColor);
            canvas.drawText(text, x, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, x, baseline, paint);
    }
}
