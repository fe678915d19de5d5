/*
 * Opens a game inside the family room each time the view model announces a game start.
 */
package com.daltavia.feature.live.familyroom

import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Listens for game start events and delegates to [handleGameStart] when non-null.
 */
class GameStartHandler(
    private val fragment: FamilyRoomFragment
) : FlowCollector<LiveGameStart?> {

    override suspend fun emit(value: LiveGameStart?) {
        handleGameStart(value)
    }

    /**
     * Adds the game fragment when a start message arrives.
     */
    suspend fun handleGameStart(start: com.obrovan.core.liveroom.repo.bean.LiveGameStart?) {
        if (start != null) {
            // The ids and source go to addGameFragment as received, with no checks or conversion
            // here.
            fragment.addGameFragment(start.gameId, start.gameRoomId, start.gameOwnerId, start.source)
        }
    }
}
