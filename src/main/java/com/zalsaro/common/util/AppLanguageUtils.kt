package com.zalsaro.common.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language, saved as "language_COUNTRY" (en_US, th_TH, zh_CN), applied to contexts and
 * their resources.
 */
object AppLanguageUtils {
    const val LANGUAGE_EN = "en_US"
    const val LANGUAGE_TH = "th_TH"

    private fun toLocale(language: String): Locale {
        val parts = language.split("_")
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }

    /** Switches the resources of [context] (and the process default) to [language]. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun changeAppLanguage(context: Context, language: String) {
        val locale = toLocale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * A context over [context] whose resources are in [language]; for attachBaseContext. The
     * resources made for a language are shared, and changeAppLanguage may since have switched them
     * to another, so they are set to [language] again.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun attachBaseContext(context: Context, language: String): Context {
        val locale = toLocale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val languageContext = context.createConfigurationContext(configuration)
        languageContext.resources.updateConfiguration(configuration, languageContext.resources.displayMetrics)
        return languageContext
    }
}
