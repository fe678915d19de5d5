/*
 * Koin definitions of the presenter task card (LivePresenterTaskFragment, route
 * /live/live_presenter_task): the cupid task API, its repository and the card's view model.
 * LiveModules.koinModules() lists this module.
 */
package com.daltavia.ui.live.business.todaytask

import app.network3.NetworkManager
import live.todaytask.LiveTodayTaskRepoImpl
import live.todaytask.TodayTaskApi
import live.todaytask.TodayTaskRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveTodayTaskModule = module {
    factory<TodayTaskApi> { NetworkManager.createService(TodayTaskApi::class.java) }
    factory<TodayTaskRepo> { LiveTodayTaskRepoImpl(get()) }
    viewModel { LiveTodayTaskViewModel(get(), get(), get(), get()) }
}
