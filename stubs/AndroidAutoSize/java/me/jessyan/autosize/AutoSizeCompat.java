/*
 * A small stand-in for AndroidAutoSize (AutoSizeCompat), written for this app: only the members
 * the app calls.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Rescales a Resources' display metrics so that the screen is a given number of dp wide (or
 * high): density = screen px / design dp, with densityDpi and scaledDensity (keeping the font
 * scale) to match.
 */
public final class AutoSizeCompat {

    private static final String DESIGN_WIDTH = "design_width_in_dp";

    private AutoSizeCompat() {
    }

    /**
     * Converts to the app's design width, the manifest's meta-data design_width_in_dp; leaves the
     * metrics as they are when the manifest gives none.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        Bundle metaData = applicationMetaData();
        int designWidth = metaData == null ? 0 : metaData.getInt(DESIGN_WIDTH);
        if (designWidth > 0) {
            autoConvertDensity(resources, designWidth, true);
        }
    }

    /** Converts so that the screen's width (isBaseOnWidth) or height is sizeInDp dp. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize;
        if (isBaseOnWidth) {
            screenSize = config.getScreenWidth() > 0 ? config.getScreenWidth() : metrics.widthPixels;
        } else {
            screenSize = config.getScreenHeight() > 0 ? config.getScreenHeight() : metrics.heightPixels;
            if (!config.useDeviceSize()) {
                int statusBar = resources.getIdentifier("status_bar_height", "dimen", "android");
                screenSize -= statusBar == 0 ? 0 : resources.getDimensionPixelSize(statusBar);
            }
        }
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = screenSize / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    /** The meta-data of the running app's manifest, or null. */
    private static Bundle applicationMetaData() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                return null;
            }
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
