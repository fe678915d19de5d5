/*
 * Suspends while the view model's game start flow is collected, creating one GameStartHandler per
 * step call.
 */
package com.daltavia.feature.live.familyroom

/**
 * Listens for game start events and delegates to [GameStartHandler].
 */
class GameStartCollector(private val fragment: FamilyRoomFragment) {

    suspend fun step() {
        fragment.mRoomViewModel.gameStartFlow().collect(GameStartHandler(fragment))
    }
}
