/*
 * Koin definitions of the presenter's more-tools panel: its view model (ConfigManager), which the
 * presenter tools resolve. LiveModules.koinModules() lists this module.
 */
package com.daltavia.ui.live.business.tools

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveMoreToolsModule = module {
    viewModel { ConfigManager(get()) }
}
