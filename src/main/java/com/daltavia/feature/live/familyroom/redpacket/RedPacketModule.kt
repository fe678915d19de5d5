/*
 * Koin definitions of the red packet pop: the visibility view model the home tab asks for, the pop
 * dialog's view model, and the red packet repositories over one shared data source (its flows hold
 * the current packets of home, room and live).
 */
package com.daltavia.feature.live.familyroom.redpacket

import app.network3.NetworkManager
import app.ralvezo.RedPacketButtonRepoImpl
import app.ralvezo.RedPacketPopRepoImpl
import app.ralvezo.RedPacketPopRepository
import app.ralvezo.RedPacketRepository
import app.ralvezo.RedPacketVisibilityRepoImpl
import app.ralvezo.RedPacketVisibilityRepository
import app.rtc3.RtcController
import app.rtc3.RtcDataSourceImpl
import familyroom.redpacket.RedPacketApi
import familyroom.redpacket.RedPacketDataSource
import familyroom.redpacket.RedPacketDataSourceImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val redPacketModule = module {
    viewModel { RedPacketVisibilityViewModel(get()) }
    viewModel { RedPacketDialogViewModel(get()) }
    single<RedPacketDataSource> { RedPacketDataSourceImpl(NetworkManager.createService(RedPacketApi::class.java)) }
    factory<RedPacketVisibilityRepository> { RedPacketVisibilityRepoImpl(get()) }
    factory<RedPacketPopRepository> { RedPacketPopRepoImpl(get()) }
    // The room's RTC controller when the live modules bind one, else a data source of its own.
    factory<RedPacketRepository> {
        RedPacketButtonRepoImpl(get(), get(), getOrNull<RtcController>() ?: RtcDataSourceImpl(), get(), get())
    }
}
