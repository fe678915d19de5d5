/*
 * Koin definition of the video seat's view model (LiveRtcVideoFragment); LiveModules.koinModules()
 * lists this module.
 */
package com.daltavia.ui.live.business.videoview

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveVideoViewModule = module {
    viewModel { ConfigManager(get(), get(), get()) }
}
