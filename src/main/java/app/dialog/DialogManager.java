/*
 * Builds ConfirmDialog instances on one shared activity. getInstance keeps a single instance and
 * overwrites the static activity on every call, so dialogs appear on whichever activity called it
 * last. Every show method returns without effect when that activity is null or finishing, and
 * shows the dialog before binding text, because the dialog's views exist only after its first
 * show.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.login.LoginActivity;
import com.zalsaro.mobile.activity.login.RegisterActivity;

public class  DialogManager {
    public static DialogManager instance;
    public static Activity activity;

    public DialogManager(Activity activity) {
        // Writes the static field through the instance, so any new instance changes the activity
        // seen by all callers.
        this.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static synchronized DialogManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new DialogManager(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * Both buttons only dismiss; callers with an empty cancel label get a one-button notice, since
     * bindContent hides a button with an empty label.
     */
    public void showSimpleDialog(String title, String msg, String ok, String cancel) {
       if (activity == null || activity.isFinishing()) {
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.CenterDialog, R.layout.dialog_default);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.show();
        dialog.bindContent(title, msg, ok, cancel);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk(ConfirmDialog confirmDialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                dialog.dismiss();
            }

        });
    }

  /*
dialog show with listener
   */
    public void showDialogWithListener(String title, String msg, String ok, String cancel, ConfirmDialog.ConfirmListener listener) {
        // Passes isCancelable as false, so the given listener must dismiss the dialog itself.
        showCancelableDialog(title, msg, ok, cancel,listener,false);
    }

    public void showCancelableDialog(String title, String msg, String ok, String cancel, ConfirmDialog.ConfirmListener listener,boolean isCancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.CenterDialog, R.layout.dialog_default);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(isCancelable);
        dialog.show();
        dialog.bindContent(title, msg, ok, cancel);
        dialog.setListener(listener);
    }

    /**
     * Asks the user to sign in, with an empty message so only the title and two buttons show. The
     * ok button opens the login screen and the cancel button the registration screen, each through
     * getActivity at click time, which may be a later activity than the one the dialog sits on.
     */
    public void showLoginDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity, R.style.CenterDialog, R.layout.dialog_default);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.bindContent(activity.getString(R.string.sign_in_hint_number_or_email), "", activity.getString(R.string.sign_in_btn), activity.getString(R.string.sign_up_btn));
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk(ConfirmDialog confirmDialog) {
                LoginActivity.start(getActivity());
                dialog.dismiss();
            }

            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
                dialog.dismiss();
            }
        });
    }
}
