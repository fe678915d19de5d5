/*
 * Koin definitions of the live room's activity strip (DalmeDexFragment): the banner repository over
 * the room's server source, local room store and IM messages, and the strip's view model.
 * LiveModules.koinModules() includes this module.
 */
package dalmedex

import app.livebanner.LiveBannerRepo
import app.livebanner.LiveBannerRepoImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dalmeDexModule = module {
    factory<LiveBannerRepo> { LiveBannerRepoImpl(get(), get(), get()) }
    viewModel { DalmeDexViewModel(get()) }
}
