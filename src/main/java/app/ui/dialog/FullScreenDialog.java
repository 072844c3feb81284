/*
 * A dialog that sizes its window to the screen from the default display, with a transparent
 * background and a 0.7 dim. With fullFlag set, the larger side always becomes the width, so the
 * window takes landscape proportions even when the display is in portrait.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(@NonNull Context context, View view, boolean fullFlag) {
        super(context);
        setContentView(view);
        applyLayoutParams(fullFlag);
    }

    public FullScreenDialog(@NonNull Context context, View view) {
        super(context);
        setContentView(view);
        applyLayoutParams(false);
    }

    public final void applyLayoutParams(boolean fullFlag) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize reports the display size in pixels for the current orientation.
        wm.getDefaultDisplay().getSize(point);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (fullFlag) {
            // For example, a 1080x1920 portrait display gives a 1920x1080 window, and a 1920x1080
            // landscape display keeps 1920x1080. A square display takes the else branch, which
            // swaps equal values.
            if (point.x > point.y) {
                params.width = point.x;
                params.height = point.y;
            } else {
                // 竖屏时交换宽高，按横屏尺寸显示
                params.width = point.y;
                params.height = point.x;
            }
        } else {
            params.width = point.x;
            params.height = point.y;
        }
        params.dimAmount = 0.7f;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The attributes are written back last so that the size and dim take effect on the window.
        getWindow().setAttributes(params);
    }
}
