/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: the drawing
 * settings of a DanmakuView.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Collections;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private int danmakuStyle;
    private float[] danmakuStyleValues = new float[0];
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private Map<Integer, Integer> maximumLines = Collections.emptyMap();
    private Map<Integer, Boolean> overlappingPrevented = Collections.emptyMap();
    private int danmakuMargin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** DANMAKU_STYLE_STROKEN with the outline width as its value. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        danmakuStyleValues = values;
        return this;
    }

    /** This stand-in never merges repeated texts (the app turns merging off). */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    /** Stretches every danmaku's duration (above 1 scrolls slower). */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Lines per danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines = maxLinesPair;
        return this;
    }

    /** Types whose danmakus never overlap: one waits for a free line. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        overlappingPrevented = preventPair;
        return this;
    }

    /** Space between lines, in pixels. */
    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    public float getStrokeWidth() {
        return danmakuStyle == DANMAKU_STYLE_STROKEN && danmakuStyleValues.length > 0 ? danmakuStyleValues[0] : 0f;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    /** Lines for the type, or 0 for as many as fit. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isOverlappingPrevented(int type) {
        return Boolean.TRUE.equals(overlappingPrevented.get(type));
    }

    public int getDanmakuMargin() {
        return danmakuMargin;
    }
}
