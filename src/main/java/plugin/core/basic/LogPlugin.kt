package plugin.core.basic

import android.app.Application
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import plugin.core.Plugin

/** Logs what the app starts with: its server and whether it runs as the tablet app. */
class LogPlugin : Plugin() {
    override fun start(app: Application) {
        LogUtil.e("LogPlugin", "start: server ${UserInfoUtils.getCurApiAddress()}, tablet ${CommonManager.isTablet}")
    }
}
