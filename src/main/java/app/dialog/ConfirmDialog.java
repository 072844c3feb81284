/*
 * Confirmation dialog with a title, message and up to two buttons, laid out from a layout the
 * caller chooses. The views are looked up in onCreate, which the platform runs on the first show,
 * so show must come before bindContent; DialogManager calls them in that order. Button clicks only
 * forward to the ConfirmListener, which decides whether to dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsaro.mobile.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public TextView okButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView messageView;
    public Activity activity;
    /**
     * Layout resource inflated in onCreate; it must contain btn_ok, btn_cancel, tv_title and
     * tv_msg.
     */
    public int layoutRes;

    public ConfirmListener listener;

    public ConfirmDialog(Activity activity, int theme, int layoutId) {
        super(activity, theme);
        this.layoutRes = layoutId;
        this.activity = activity;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Each empty string hides its view and each non-empty one sets and shows it; the title is
     * always set. A null label or message throws here, since isEmpty is called on it.
     */
    public void bindContent(String title, String message, String ok, String cancel) {
        titleView.setText(title);
        if (!ok.isEmpty()) {
            okButton.setText(ok);
            okButton.setVisibility(View.VISIBLE);
        } else {
            // Stays hidden until a later bind passes a non-empty label.
            okButton.setVisibility(View.GONE);
        }
        if (cancel.isEmpty()) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancel);
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (!message.isEmpty()) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views are ignored, and with no listener set neither button does
        // anything, so the dialog stays open.
        int vId = v.getId();
        if (vId == R.id.btn_ok) {
            if (listener != null) {
                listener.onOk(this);
            }
        } else if (vId == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel(this);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutInflater().inflate(layoutRes, null));
        final Window window = getWindow();
        final WindowManager.LayoutParams winLP = window.getAttributes();
        winLP.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        winLP.width = WindowManager.LayoutParams.WRAP_CONTENT;
        winLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
        winLP.gravity = Gravity.CENTER;
        winLP.dimAmount = 0.8f;
        window.setAttributes(winLP);

        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        // With no activity the call is silently dropped and onCreate never runs, leaving the view
        // fields null.
        if (activity != null) {
            super.show();
        }

    }

    public interface ConfirmListener {
        void onOk(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);

    }

}
