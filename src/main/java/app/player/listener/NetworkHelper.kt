package app.player.listener

import android.content.Context
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.Utils

/** Whether playing now needs the user's consent to use mobile data. */
object NetworkHelper {
    /**
     * True on a connected network other than Wi-Fi, unless the settings allow mobile data always
     * or the user allowed it for this viewing.
     */
    @JvmStatic
    fun needsTrafficConfirm(context: Context): Boolean {
        if (!Utils.isNetConnected(context) || Utils.isWifi(context)) return false
        return !UserInfoUtils.canUseTrafficWatch() && !UserInfoUtils.getEachTrafficWatchState()
    }
}
