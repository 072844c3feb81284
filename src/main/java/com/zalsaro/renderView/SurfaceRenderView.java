package com.zalsaro.renderView;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The SurfaceView the player draws the video on, sized to the video's aspect ratio or to the
 * ratio the user picked in the settings (0 original, 1 full screen, 4 16:9, 5 4:3).
 */
public class SurfaceRenderView extends SurfaceView {
    private final RenderMeasure measure = new RenderMeasure();

    public SurfaceRenderView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        measure.videoWidth = width;
        measure.videoHeight = height;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        measure.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measure.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }
}
