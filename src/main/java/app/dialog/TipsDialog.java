/*
 * Shows a message with ok and cancel buttons in a BaseDialog that the back key and outside touches
 * can't close. Button clicks go to TipsButtonListener and then dismiss, and every dismissal then
 * reports to TipsResultListener. confirmed is reset to true by show and set to false only by ok,
 * so onResult gets false after ok and true after cancel or an outside dismiss call.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalsaro.mobile.R;

import app.error.ErrorMessages;

import java.lang.ref.WeakReference;

public class TipsDialog {
    public BaseDialog dialog;
    public WeakReference<Context> contextRef;
    /**
     * Strong reference kept beside the weak one; setMessage uses it for the default message.
     */
    public Context context;
    public TipsButtonListener clickListener;
    public TipsResultListener resultListener;
    public boolean confirmed = true;
    public TextView messageView;
    public Button okButton, cancelButton;

    public TipsDialog(Context context) {
        this.context = context;
        contextRef = new WeakReference<>(context);
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        messageView = promptsView.findViewById(R.id.message);
        okButton = promptsView.findViewById(R.id.ok);
        cancelButton = promptsView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changed before the listener and dismiss run, so the result listener already sees
                // false.
                confirmed = false;
                if (clickListener != null) {
                    clickListener.onOk();
                }
                dismiss();
            }
        });

        dialog = new BaseDialog(context, promptsView);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back key events with repeat count zero, which covers a single press, so
                // back leaves the dialog open.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    return true;
                } else {
                    return false;
                }
            }
        });
        // Fires on every dismissal, whether from the buttons or from an outside dismiss call.
        dialog.setOnDismissListener(this::onDialogDismiss);
        dialog.setCanceledOnTouchOutside(false);

    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (resultListener != null) {
            resultListener.onResult(confirmed);
        }
    }

    public interface TipsButtonListener {
        void onOk();
        void onCancel();
    }

    public interface TipsResultListener {
        void onResult(boolean isConfirmed);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Follows ContextWrapper base contexts to the first Activity, returning null if the chain ends
     * without one.
     */
    public Activity findActivity(Context context) {
        Activity activity = null;
        while (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                break;
            }
        }
        return activity;
    }


    /*
    code -1 shows the default message, any other code the message for that code.
     */
    public TipsDialog setMessage(int code) {
        // Other codes are looked up through the weak reference, so they need the context still
        // alive.
        if (code == -1) {
            messageView.setText(ErrorMessages.getDefaultMessage(context));
        } else {
            messageView.setText(ErrorMessages.getMessage(contextRef.get(), code));
        }
        return this;
    }

    public TipsDialog setMessageResId(int resId) {
        // Needs the context to be alive, since get returns null once it is collected.
        messageView.setText(contextRef.get().getString(resId));
        return this;
    }

    /**
     * Turns the dialog into a single ok button with the given label; cancel stays hidden for later
     * shows.
     */
    public TipsDialog setSingleButton(int resId) {
        cancelButton.setVisibility(View.GONE);
        okButton.setText(contextRef.get().getString(resId));
        return this;
    }

    public void show() {
        // Resets confirmed for each showing; nothing is shown when the context is gone or its
        // activity is finishing.
        confirmed = true;
        if (dialog != null && !dialog.isShowing()) {
            if (contextRef.get() == null || findActivity(contextRef.get()).isFinishing()) {
                return;
            } else {
                dialog.show();
            }
        }
    }

}
