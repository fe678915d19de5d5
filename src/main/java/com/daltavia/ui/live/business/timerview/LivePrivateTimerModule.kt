/*
 * Koin definitions of the private-room timer overlay (LivePrivateTimerFragment): the exclusive room
 * API and repository, and the overlay's view models (timer, reward chest task). LiveModules.koinModules() lists this module.
 */
package com.daltavia.ui.live.business.timerview

import app.hut.HutApi
import app.hut.HutRepo
import app.hut.HutRepoImpl
import app.network3.NetworkManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val livePrivateTimerModule = module {
    factory<HutApi> { NetworkManager.createService(HutApi::class.java) }
    single<HutRepo> { HutRepoImpl(get(), get(), get(), get()) }
    viewModel { LivePrivateTimerViewModel(get()) }
    // The reward chest task of the private room (its IM notices, shown while its pair is on mic).
    viewModel { live.rewardchest.RewardChestTaskViewModel(get(), get()) }
}
