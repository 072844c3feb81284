package com.zalsaro.renderView;

import android.view.View;

/**
 * The size a video surface takes inside the space its parent offers: the whole space for mode 1
 * (full screen), else the largest box of the ratio 16:9 (mode 4), 4:3 (mode 5) or the video's own
 * (mode 0, original) that fits.
 */
final class RenderMeasure {
    int videoWidth;
    int videoHeight;
    int aspectRatio;

    /** Returns {width, height} for the given measure specs. */
    int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        float ratio;
        if (aspectRatio == 4) {
            ratio = 16f / 9f;
        } else if (aspectRatio == 5) {
            ratio = 4f / 3f;
        } else if (aspectRatio == 1 || videoWidth <= 0 || videoHeight <= 0) {
            return new int[]{width, height};
        } else {
            ratio = (float) videoWidth / videoHeight;
        }
        if (width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        return new int[]{width, height};
    }
}
