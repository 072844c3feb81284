/*
 * A small stand-in for AndroidAutoSize (AutoSizeConfig), written for this app: only the members
 * the app calls.
 */
package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The settings AutoSizeCompat converts with: the screen size in px (as set, else the display's
 * from the Resources converted) and whether that size counts the status bar (useDeviceSize).
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean useDeviceSize;
    private int width;
    private int height;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the screen height counts the status bar. */
    public void setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
    }

    boolean useDeviceSize() {
        return useDeviceSize;
    }

    /** Whether the screen is in portrait. */
    public boolean isVertical() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getScreenWidth() {
        return width;
    }

    public void setScreenWidth(int screenWidth) {
        width = screenWidth;
    }

    public int getScreenHeight() {
        return height;
    }

    public void setScreenHeight(int screenHeight) {
        height = screenHeight;
    }
}
