package plugin.core.extension.impl

import android.app.Application
import plugin.core.Plugin
import skin.support.SkinCompatManager

/** The skin extension: SkinCompatManager, which re-skins the app's activities on a skin change. */
class ExtensionPlugin : Plugin() {
    override fun start(app: Application) {
        SkinCompatManager.withoutActivity(app)
    }
}
