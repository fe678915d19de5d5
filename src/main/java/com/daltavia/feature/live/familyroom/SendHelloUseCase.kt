/*
 * The Koin modules of the family room features. AppDelegate starts Koin with the modules this set returns.
 */
package com.daltavia.feature.live.familyroom

import com.daltavia.feature.live.familyroom.stage.FamilyRoomStageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object SendHelloUseCase {

    /** The stage page's view model; its stage, member, relation and mic-apply repositories come from the room modules. */
    private val stageModule = module {
        viewModel { FamilyRoomStageViewModel(get(), get(), get(), get()) }
    }

    @JvmStatic
    fun koinModules(): List<Module> = listOf(stageModule)
}
