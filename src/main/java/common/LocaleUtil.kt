/*
 * Keeps the app's screens at their designed look when the system settings change: the font scale
 * stays 1 and the night mode stays off. Screens check the new Configuration in
 * onConfigurationChanged and reset their Resources when it differs.
 */
package common

import android.content.res.Configuration
import android.content.res.Resources

object LocaleUtil {

    /** The system font scale is not the designed 1. */
    @JvmStatic
    fun needResetResources(config: Configuration?): Boolean = config != null && config.fontScale != 1f

    /** The system switched to night mode. */
    @JvmStatic
    fun checkNightMode(config: Configuration?): Boolean =
        config != null && (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isLocaleChanged(config: Configuration?): Boolean = needResetResources(config) || checkNightMode(config)

    /** Puts [res] back to font scale 1 and day mode. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun resetResources(res: Resources?) {
        res ?: return
        val config = Configuration(res.configuration)
        config.fontScale = 1f
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO
        res.updateConfiguration(config, res.displayMetrics)
    }

    @JvmStatic
    fun applyLocale(res: Resources?) = resetResources(res)
}
