/*
 * Koin definitions of the home tabs' own view models.
 */
package com.daltavia.ui.home

import com.daltavia.feature.live.open.ui.LiveRoomViewModel
import livestatus.LiveStatusViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.HomeViewModel

val homeTabModule = module {
    viewModel { LiveRoomViewModel() }
    viewModel { HomeViewModel() }
    viewModel { LiveStatusViewModel() }
}
