/*
 * Koin module of the first-pay dialogs: the package repository and FirstPayViewModel.
 */
package app.pay

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.TvShowsRepo

val firstPayModule = module {
    single { TvShowsRepo() }
    viewModel { FirstPayViewModel(get()) }
}
