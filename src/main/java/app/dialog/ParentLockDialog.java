/*
 * Gates an action behind the parental-control PIN. The ok button compares the PinView value with
 * the stored PIN and, on a match, calls onVerified and then release, which clears the context
 * reference and dismisses; a mismatch shows a toast and keeps the dialog open. Cancel finishes the
 * hosting activity when allowed, and the forgot-PIN link opens the reset screen only for users
 * with a phone number.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.api.ToastUtils;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.common.views.PinView;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.me.account.ForgetPinActivity;

import java.lang.ref.WeakReference;

public class ParentLockDialog {
    public BaseDialog dialog;
    public WeakReference<Context> contextRef;
    public PinView pinView;

    public interface ParentLockListener {
        void onVerified();
    }

    public ParentLockDialog(Context context, ParentLockListener listener, boolean isCancelable) {
        contextRef = new WeakReference<>(context);
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_parent_lock, null);
        pinView = promptsView.findViewById(R.id.pin_code_view);
        promptsView.findViewById(R.id.forget_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset screen opens only when isPhoneBound is false, meaning a phone number
                // is on record.
                if (!isPhoneBound()) {
                    Activity activity = findActivity(contextRef.get());
                    activity.startActivity(new Intent(activity, ForgetPinActivity.class));
                }
            }
        });
        promptsView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginData.UserInfo userInfo = UserInfoUtils.userInfo().getUserInfo();
                // The listener is called before release, so it runs while the dialog is still
                // showing.
                if (pinView.getValue().equals(userInfo.getParentControlPin())) {
                    listener.onVerified();
                    release();
                } else {
                    ToastUtils.showToast(contextRef.get().getString(R.string.parent_lock_dialog_pin_error), contextRef.get());
                }
            }
        });
        promptsView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not cancelable the button has no effect; otherwise it finishes the activity
                // behind the dialog before releasing it.
                if (!isCancelable) {
                    return;
                }
                findActivity(contextRef.get()).finish();
                release();
            }
        });

        dialog = new BaseDialog(context, promptsView);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
    }

    // returns true, after asking the user to bind a mobile number, when none is set
    public final Boolean isPhoneBound() {
        LoginData.UserInfo userInfo = UserInfoUtils.userInfo().getUserInfo();
        if (userInfo.getPhone().isEmpty()) {
            // Shows a one-button notice through DialogManager, which also makes this activity the
            // manager's shared one; the empty cancel label hides the second button.
            DialogManager.getInstance(findActivity(contextRef.get())).showSimpleDialog(findActivity(contextRef.get()).getString(R.string.parent_lock_bind_mobile), "", findActivity(contextRef.get()).getString(R.string.dialog_ok), "");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the ContextWrapper chain down through base contexts until it reaches an Activity,
     * returning null if the chain ends first or the context is null.
     */
    public static Activity findActivity(Context context) {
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
     * Clears the context reference before dismissing, so any later handler that reads it gets
     * null.
     */
    public void release() {
        if (contextRef != null) {
            contextRef.clear();
        }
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
