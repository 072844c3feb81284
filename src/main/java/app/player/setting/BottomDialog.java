/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen, over a transparent
 * window background, with whatever is behind it dimmed at 0.7.
 */
package app.player.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
        applyWindowStyle();
    }

    /**
     * Final because the constructor calls it; clearing both flags lets the window take key focus.
     */
    public final void applyWindowStyle() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        params.gravity = Gravity.BOTTOM;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
