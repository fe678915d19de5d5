/*
 * The Koin modules of the family room features. AppDelegate starts Koin with the modules this set returns.
 */
package com.daltavia.feature.live.familyroom

import api.RelationApi
import app.network3.NetworkManager
import com.daltavia.feature.live.familyroom.stage.FamilyRoomStageViewModel
import family.stage.repo.RoomInviteRepo
import family.stage.repo.RoomInviteRepoImpl
import family.stage.repo.RoomStageRepo
import family.stage.repo.RoomStageRepoImpl
import familyroom.stage.FamilyStageApi
import familyroom.stage.RoomStageDataSource
import familyroom.stage.RoomStageDataSourceImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import relation.repo.RelationCreateRepo
import relation.repo.RelationCreateRepoImpl

object SendHelloUseCase {

    /**
     * The stage page's view model and its stage and relation repositories; the room service, the
     * mic-apply check (the room repository), local room store, IM source and current member come from the live modules.
     */
    private val stageModule = module {
        factory<FamilyStageApi> { NetworkManager.createService(FamilyStageApi::class.java) }
        factory<RoomStageDataSource> { RoomStageDataSourceImpl(get()) }
        factory<RoomStageRepo> { RoomStageRepoImpl(get(), get(), get(), get()) }
        factory<RoomInviteRepo> { RoomInviteRepoImpl(get(), get(), get()) }
        factory<RelationApi> { NetworkManager.createService(RelationApi::class.java) }
        factory<RelationCreateRepo> { RelationCreateRepoImpl(get()) }
        viewModel { FamilyRoomStageViewModel(get(), get(), get(), get()) }
        // The audio mic slots of hall and six-seat rooms, with the relations of neighbouring mics.
        factory<relationline.FriendCheckRepository> { relationline.FriendCheckRepositoryImpl() }
        viewModel { live.stage.AudioMicViewModel(get(), get(), get()) }
    }

    @JvmStatic
    fun koinModules(): List<Module> = listOf(stageModule)
}
