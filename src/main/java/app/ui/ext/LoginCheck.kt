package app.ui.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.activity.login.LoginActivity

/** True when no member is signed in: the sign-in screen is then opened over [activity]. */
fun requireLogin(activity: Activity?): Boolean {
    if (UserInfoUtils.getToken().isNotEmpty()) return false
    activity?.let { LoginActivity.start(it) }
    return true
}

fun requireLogin(fragment: Fragment): Boolean = requireLogin(fragment.activity)
