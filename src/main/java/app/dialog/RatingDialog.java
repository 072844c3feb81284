/*
 * Asks for a star rating in a BaseDialog that neither the back key nor outside touches close. Ok
 * reports the rating through RatingListener.onRate, cancel calls onCancel, and both then dismiss.
 * On every dismissal the DismissListener receives the cancelable flag, which show resets to true
 * and only the ok button sets to false, telling the listener whether ok was pressed.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;

public class RatingDialog {

    public BaseDialog dialog;
    public WeakReference<Context> contextRef;
    public RatingListener ratingListener;
    public DismissListener dismissListener;
    public Button okButton, cancelButton;
    public RatingBar ratingBar;
    public TextView messageView;
    /**
     * True unless the ok button was pressed since the last show.
     */
    public boolean cancelable = true;

    public RatingDialog(Context context) {

        contextRef = new WeakReference<>(context);
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        ratingBar = promptsView.findViewById(R.id.rating_bar);
        messageView = promptsView.findViewById(R.id.content);
        okButton = promptsView.findViewById(R.id.ok);
        cancelButton = promptsView.findViewById(R.id.cancel);
        dialog = new BaseDialog(context, promptsView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingListener != null) {
                    ratingListener.onCancel();
                }
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener and dismiss run, so onDialogDismiss already sees false.
                cancelable = false;
                if (ratingListener != null) {
                    String rating = String.valueOf(ratingBar.getRating());
                    // Whole ratings drop their decimal: 4.0 becomes "4", while 3.5 stays "3.5".
                    if (rating.contains(".0")){
                        //whole ratings are sent without the ".0"
                        rating = rating.substring(0,1);
                    }
                    ratingListener.onRate(rating);
                }
                dismiss();
            }
        });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back key events with a repeat count of zero, as the down and up of a
                // single press have, so the key can't close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dismiss listener fires for every dismissal, including dismiss calls from outside,
        // not just the two buttons.
        dialog.setOnDismissListener(this::onDialogDismiss);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(cancelable);
        }
    }

    public interface DismissListener {
        void onDismiss(boolean cancelable);
    }

    public interface RatingListener {
        void onRate(String rating);

        void onCancel();

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity turns up, returning null if none
     * does.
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


    /**
     * Also makes the cancel button visible, whatever the layout's initial state.
     */
    public RatingDialog setCancelText(String text) {
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(text);
        return this;
    }

    public RatingDialog setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public RatingDialog setMessage(String text) {
        messageView.setText(text);
        return this;
    }

    public RatingDialog setOkText(String text) {
        this.okButton.setText(text);
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it ends a call chain.
     */
    public void setRating(float rating) {
        this.ratingBar.setRating(rating);
    }

    public void show() {
        // Resets the flag on each show, so a reused dialog reports a fresh result; showing is
        // skipped when the context has been collected or its activity is finishing.
        cancelable = true;
        if (dialog != null && !dialog.isShowing()) {
            if (contextRef.get() == null || findActivity(contextRef.get()).isFinishing()) {
                return;
            } else {
                dialog.show();
            }
        }
    }
}
