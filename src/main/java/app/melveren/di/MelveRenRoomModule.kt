/*
 * Koin definition of the one-to-one love-video room's view model (MelveRenViewModel), which the room
 * screens (BaseMelveRenFragment) take from their activity. Each view model gets its own room-info
 * repository, shared by the room state presenter, the request repository and the RTC and IM
 * repositories, so they all read the same room. LiveModules.koinModules() lists this module.
 */
package app.melveren.di

import app.livevideo.rtc.MelveRenRtcRepository
import app.melveren.repository.MelveRenRepository
import live.event.MelveRenIMRepository
import melveren.MelveRenStatePresenter
import melveren.viewmodel.MelveRenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.melveren.room.MelveRenRepository as RoomInfoRepository

val melveRenRoomModule = module {
    viewModel {
        val roomInfo = RoomInfoRepository()
        MelveRenViewModel(
            MelveRenStatePresenter(roomInfo),
            MelveRenRepository(roomInfo),
            MelveRenRtcRepository(roomInfo),
            MelveRenIMRepository(roomInfo),
            get()
        )
    }
}
