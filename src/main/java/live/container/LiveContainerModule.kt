/*
 * Koin definition of the live-room container's view model (BaseLiveRoomActivity and its room pages
 * share it); LiveModules.koinModules() lists this module.
 */
package live.container

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveContainerModule = module {
    viewModel { LiveContainerViewModel(get(), get()) }
}
