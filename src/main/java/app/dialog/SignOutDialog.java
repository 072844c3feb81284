/*
 * Builds an AlertDialog around the sign-out layout with an ok and a cancel button. When a
 * SignOutListener is set the buttons only call it and leave dismissing to it; with none they
 * dismiss the dialog directly. hideCancel records a flag that show applies, so the setters chain
 * in any order before show.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;

public class SignOutDialog {

    public Dialog dialog;
    public WeakReference<Context> contextRef;
    public View parentLayout, okButton, cancelButton;
    public TextView messageView;
    public SignOutListener listener;
    /**
     * Read by show; once set, nothing here turns it back off.
     */
    public boolean cancelHidden;

    public SignOutDialog(Context context) {
        contextRef = new WeakReference<>(context);
        LayoutInflater layoutInflater = LayoutInflater.from(contextRef.get());
        @SuppressLint("InflateParams")
        View promptsView = layoutInflater.inflate(R.layout.dialog_signout, null);
        parentLayout = promptsView.findViewById(R.id.parent_layout);
        okButton = promptsView.findViewById(R.id.btn_ok);
        cancelButton = promptsView.findViewById(R.id.btn_cancel);
        messageView = promptsView.findViewById(R.id.tv_msg);
        dialog = new AlertDialog.Builder(contextRef.get()).setView(promptsView).create();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the clicked view and must call dismiss itself; the dialog
                // stays open otherwise.
                if (listener != null) {
                    listener.onOk(v);
                } else {
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                } else {
                    dismiss();
                }
            }
        });

        // The window is sized to its content and centered with a 0.5 dim, and its transparent
        // background lets the layout draw its own edges.
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams winLP = window.getAttributes();
        winLP.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        winLP.width = WindowManager.LayoutParams.WRAP_CONTENT;
        winLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
        winLP.gravity = Gravity.CENTER;
        winLP.dimAmount = 0.5f;
        window.setAttributes(winLP);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Clears the context reference before closing and dismisses only a showing dialog, so a second
     * call is harmless.
     */
    public void dismiss() {
        if (contextRef != null) {
            contextRef.clear();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only sets the flag; the button is hidden when show next runs.
     */
    public SignOutDialog hideCancel() {
        this.cancelHidden = true;
        return this;
    }

    public SignOutDialog setMessage(String msg) {
        messageView.setText(msg);
        return this;
    }

    public SignOutDialog setListener(SignOutListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reapplies cancel visibility on every call, so the choice made with hideCancel holds even if
     * the view was changed since.
     */
    public void show() {
        if (cancelHidden) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface SignOutListener {
        void onOk(View v);

        void onCancel(View v);
    }
}
