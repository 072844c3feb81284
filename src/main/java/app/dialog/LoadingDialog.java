/*
 * Shows the loading layout in a BaseDialog, with show and dismiss wrappers that skip a missing
 * dialog; show also skips one already on screen.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalsaro.mobile.R;

public class LoadingDialog {
    public BaseDialog dialog;

    public LoadingDialog(Context context) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog = new BaseDialog(context, promptsView);
        // Clears both flags so the window can take focus and use the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.windowAnimations = 0;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
