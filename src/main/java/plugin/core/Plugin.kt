package plugin.core

import android.app.Application

/** A part of the app that PluginManager starts with the application. */
abstract class Plugin {
    abstract fun start(app: Application)
}
