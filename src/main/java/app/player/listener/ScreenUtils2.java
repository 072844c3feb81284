/*
 * Static size helpers for the player views: display metrics come straight from the context's
 * resources, and both dp conversions pass the value to DensityUtils.dp2px.
 */
package app.player.listener;

import android.content.Context;
import android.util.DisplayMetrics;

import app.api.DensityUtils;

/**
 * Screen size and dp conversion for the player views.
 */
public class ScreenUtils2 {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
