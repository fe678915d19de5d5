/*
 * Supplies the shared AppConfig instance whenever invoked as a no-argument Action.
 */
package com.telnolio.playlink.ui.fragment

import config.AppConfig
import functions.Action

internal object GameFragmentSettingsProvider : Action<AppConfig> {
    override operator fun invoke(): AppConfig {
        return AppConfig.getInstance()
    }
}
