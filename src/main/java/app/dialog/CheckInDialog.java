/*
 * Shows the check-in layout inside a BaseDialog that only its cancel button closes, since outside
 * touches are ignored.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalsaro.mobile.R;

public class CheckInDialog {

    public BaseDialog dialog;

    public CheckInDialog(Context context) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_check_in, null);
        promptsView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog = new BaseDialog(context, promptsView);
        // Clearing both flags lets the window take focus and use the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Skips the call while the dialog is already on screen, so repeated calls show it once.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
