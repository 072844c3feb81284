/*
 * Runs the application's startup in one fixed sequence: shared services and storage first, then
 * the plugin manager, then the UI language. Hawk storage and the Retrofit provider are set up
 * before the player network, analytics and startup initializer. Four plugins are registered and
 * only then started. On a first launch a default language is chosen from a build flag, so the last
 * call always finds a stored language to apply.
 */
package com.zalsaro

import app.common.core.startup.launch.StartupInitializer
import app.player.playback.AnalyticsHub
import app.network.NetworkManager
import app.network.PlayerNetWorkManager
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.BuildConfig
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.AppLanguageUtils
import com.zalsaro.common.util.UserInfoUtils
import org.litepal.LitePalApplication
import plugin.core.PluginManager
import plugin.core.basic.CrashPlugin
import plugin.core.basic.LogPlugin
import plugin.core.extension.impl.ExtensionPlugin
import plugin.core.module.impl.ModulePlugin

open class TableMainApplication : LitePalApplication() {
    override fun onCreate() {
        super.onCreate()
        CommonManager.init(this)
        Hawk.init(this).build()

        NetworkManager.apiProvider.initRetrofit(this)

        PlayerNetWorkManager.getInstance().init(this)
        UserInfoUtils.saveEachTrafficWatchState(false)
        AnalyticsHub.getInstance().start()
        StartupInitializer.init(this)

        val pluginManager = PluginManager.init(this)
        pluginManager.addPlugin(LogPlugin())
        pluginManager.addPlugin(ExtensionPlugin())
        pluginManager.addPlugin(ModulePlugin())
        pluginManager.addPlugin(CrashPlugin())
        // Start only after every plugin has been added, so all four take part in the start.
        pluginManager.start()

        // On first launch pick the default language from the build config
        if (!UserInfoUtils.isLanguageChange) {
            // The flag is set at once, so the default below is written only on the first launch
            // and later user choices are kept.
            UserInfoUtils.setLanguageIsChange(true)
            if (BuildConfig.DEFAULT_LANGUALE_ENGLISH) {
                UserInfoUtils.saveUserLanguage("en_US")
            } else {
                UserInfoUtils.saveUserLanguage("th_TH")
            }

        }

        // Runs on every start and applies either the stored choice or the default just saved.
        AppLanguageUtils.changeAppLanguage(this, UserInfoUtils.getUserLanguage())
    }
}
