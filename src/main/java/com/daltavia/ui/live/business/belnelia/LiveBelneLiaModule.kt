/*
 * Koin definitions of the live room's bottom-tools bar (LiveBelneLiaFragment): its API, repository
 * and view model. LiveModules.koinModules() lists this module.
 */
package com.daltavia.ui.live.business.belnelia

import app.network3.NetworkManager
import belnelia.LiveBelneLiaApi
import belnelia.LiveBelneLiaRepo
import belnelia.LiveBelneLiaRepoImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveBelneLiaModule = module {
    factory<LiveBelneLiaApi> { NetworkManager.createService(LiveBelneLiaApi::class.java) }
    factory<LiveBelneLiaRepo> { LiveBelneLiaRepoImpl(get()) }
    viewModel { LiveBelneLiaViewModel(get()) }
}
