/*
 * Koin definitions of the red packet pop: the visibility view model the home tab asks for (its
 * repository comes from the red packet data module).
 */
package com.daltavia.feature.live.familyroom.redpacket

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val redPacketModule = module {
    viewModel { RedPacketVisibilityViewModel(get()) }
}
