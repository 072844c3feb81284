package plugin.core

import android.app.Application

/** Starts the application's plugins, in the order they were added, once start() is called. */
class PluginManager private constructor(private val app: Application) {
    private val plugins = ArrayList<Plugin>()

    fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
    }

    fun start() {
        plugins.forEach { it.start(app) }
    }

    companion object {
        @JvmStatic
        fun init(app: Application) = PluginManager(app)
    }
}
