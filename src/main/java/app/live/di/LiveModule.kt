/*
 * Registers live-room Koin bindings: a singleton game service obtained from the network manager,
 * and factories that build a new room controller, stream controller, interactor or view model on
 * each injection, resolving constructor arguments by type.
 */
package app.live.di

import app.game3.GameService
import app.live.interact.LiveInteractor
import app.live.interact.LiveInteractorImpl
import app.live.interact.LiveRoomController
import app.live.interact.LiveRoomControllerImpl
import app.live.interact.LiveStreamController
import app.live.interact.LiveStreamControllerImpl
import app.network3.NetworkManager
import app.scope.liveModule
import com.daltavia.feature.live.familyroom.LiveViewModel
import org.koin.dsl.module

val liveModule = module {
    single<GameService> { NetworkManager.getService(GameService::class.java) }

    // The four factories are declared inside the block passed to the imported liveModule function,
    // not directly in this module.
    liveModule {

        factory<LiveRoomController> {
            LiveRoomControllerImpl(get(), get(), get())
        }

        factory<LiveStreamController> {
            LiveStreamControllerImpl(get(), get(), get(), get())
        }

        factory<LiveInteractor> {
            LiveInteractorImpl(get(), get(), get())
        }

        factory<LiveViewModel> {
            LiveViewModel(get(), get())
        }
    }
}
