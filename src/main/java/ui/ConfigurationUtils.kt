/*
 * Tells whether a configuration change switched the day/night UI mode, against the mode seen the
 * last time it was asked (the first call only records the mode).
 */
package ui

import android.content.res.Configuration

object ConfigurationUtils {
    private var lastNightMode: Int? = null

    @JvmStatic
    fun isUiModeChanged(newConfig: Configuration): Boolean {
        val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val changed = lastNightMode != null && lastNightMode != nightMode
        lastNightMode = nightMode
        return changed
    }
}
