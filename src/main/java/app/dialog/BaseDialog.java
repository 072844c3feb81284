/*
 * Sizes and styles a plain dialog window so callers only supply a content view. Both constructors
 * run setupWindow, which fills the window to the display size, dims what lies behind it and gives
 * it a transparent background. The context is held through a weak reference that dismiss clears
 * once the dialog has closed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import app.player.listener.ScreenUtils2;

import java.lang.ref.WeakReference;

public class BaseDialog extends Dialog {


    public WeakReference<Context> contextRef;

    public BaseDialog(Context context) {
        super(context);
        setupWindow(false, context);
    }

    public BaseDialog(Context context, View parentLayout) {
        super(context);
        setContentView(parentLayout);
        setupWindow(false, context);
    }

    /**
     * Stores the context before anything reads it, because the full-screen branch gets its display
     * metrics through the reference.
     */
    public final void setupWindow(boolean isFullScreen, Context context) {
        contextRef = new WeakReference<>(context);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isFullScreen) {
            DisplayMetrics metrics = ScreenUtils2.getDisplayMetrics(contextRef.get());
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            // In full-screen mode the window is always landscape-shaped: a 1080 by 2340 portrait
            // display gives width 2340 and height 1080.
            if (widthPixels < heightPixels) {
                //Portrait Mode, Screen rotated,so we swap the width and height
                params.width = heightPixels;
                params.height = widthPixels;
            } else {
                params.width = widthPixels;
                params.height = heightPixels;
            }

        } else {
            // Both constructors pass false, so they take this branch and size the window to the
            // default display's size.
            params.width = screenSize.x;
            params.height = screenSize.y;
        }
        params.dimAmount = 0.7f;

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (contextRef != null) {
            contextRef.clear();
        }

    }
}
