/*
 * Koin definition of the video seat's view model (LiveRtcVideoFragment); LiveModules.koinModules()
 * lists this module.
 */
package com.daltavia.ui.live.business.videoview

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveVideoViewModule = module {
    // The seat's repository: on-mic contribution (its Retrofit data source), the room's bubbles from the local room store.
    factory<live.contribution.ContributionDataSource> { app.network3.NetworkManager.createService(live.contribution.ContributionDataSource::class.java) }
    factory<live.contribution.LiveRtcVideoRepo> { live.contribution.LiveRtcVideoRepoImpl(get(), get()) }
    viewModel { ConfigManager(get(), get(), get()) }
}
