/*
 * Tracks the member id of the logged-in user, reading it from the user info store when the
 * activity is created and again on every resume, and replacing the stored id when it has changed.
 */
package app.login.register;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import com.zalsaro.common.util.UserInfoUtils;

public class UserStateFragment extends Fragment {

    public String currentUserId;

    public UserStateFragment() {
        new ActivityHandler(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 获取当前用户信息
        currentUserId = UserInfoUtils.userInfo().getUserInfo().getMemberId();
    }

    @Override
    public void onResume() {
        super.onResume();

        String userId = UserInfoUtils.userInfo().getUserInfo().getMemberId();
        // Relies on onActivityCreated having set currentUserId first, which the fragment lifecycle
        // does before onResume.
        if (!currentUserId.equals(userId)) {
            currentUserId = userId;
        }
    }

    public static class ActivityHandler extends Handler {

        public ActivityHandler(Activity activity) {
            new WeakReference<Activity>(activity);
        }
    }


}
