/*
 * Koin definitions of the presenter's more-tools panel: its view model (ConfigManager), which the
 * presenter tools resolve, the PK room's (PkLiveViewModel), which the PK tools resolve, the
 * reward tool's (RewardViewModel), the to-private tool's (rewards.RewardViewModel) and the room PK
 * button's (GiftSendOptions).
 * LiveModules.koinModules() lists this module.
 */
package com.daltavia.ui.live.business.tools

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.PkLiveViewModel

val liveMoreToolsModule = module {
    viewModel { ConfigManager(get()) }
    viewModel { PkLiveViewModel() }
    viewModel { com.daltavia.ui.live.business.rewardbtn.RewardViewModel() }
    viewModel { rewards.RewardViewModel(get()) }
    viewModel { viewmodel.GiftSendOptions() }
}
