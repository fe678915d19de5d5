/*
 * Keeps the app's screens in one locale: the first locale seen is held, a configuration with
 * another locale counts as a change, and resources are set back to the held locale.
 */
package locale

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object LocaleHelper {
    private var appLocale: Locale? = null

    private fun heldLocale(): Locale = appLocale ?: Locale.getDefault().also { appLocale = it }

    @JvmStatic
    fun isLocaleChanged(newConfig: Configuration): Boolean {
        val locales = newConfig.locales
        return !locales.isEmpty && locales[0] != heldLocale()
    }

    /** Puts the held locale back into the resources' configuration when it differs. */
    @JvmStatic
    fun applyLocale(resources: Resources) {
        val config = resources.configuration
        val locale = heldLocale()
        if (config.locales.isEmpty || config.locales[0] != locale) {
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    @JvmStatic
    fun wrapResources(resources: Resources): Resources {
        applyLocale(resources)
        return resources
    }
}
