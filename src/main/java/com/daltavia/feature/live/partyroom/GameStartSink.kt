/*
 * Adds the game fragment when a start arrives and removes the audio fragment for games that are
 * not half-screen.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import com.obrovan.core.liveroom.repo.bean.LiveGameStart

class GameStartSink(private val fragment: LivePartyRoomFragment) : FlowCollector<LiveGameStart?> {
    override suspend fun emit(value: LiveGameStart?) {
        onGameStart(value)
    }

    suspend fun onGameStart(start: LiveGameStart?) {
        // A null start is ignored, leaving the current fragments as they are.
        if (start != null) {
            fragment.addGameFragment(start.gameId, start.gameRoomId, start.gameOwnerId, start.source)
            // Half-screen games keep the audio fragment; other games remove it after the game
            // fragment is added.
            if (!start.isHalfScreenGame) {
                fragment.removeAudioFragment()
            }
        }
    }
}
