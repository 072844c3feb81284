package plugin.core.module.impl

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import plugin.core.Plugin

/**
 * The router between the app's modules (ARouter). Its route tables (the app's are made by
 * tools/arouter.sh) are registered by name, as ARouter's register build plug-in does, so that ARouter does not scan the dex files for them.
 */
class ModulePlugin : Plugin() {
    override fun start(app: Application) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
        ARouter.init(app)
    }
}
