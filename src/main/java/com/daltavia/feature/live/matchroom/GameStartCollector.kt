/*
 * Handles game start events by adding the game fragment and, for full-screen games, removing the
 * audio fragment.
 */
package com.daltavia.feature.live.matchroom

import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * 消费 viewModel 中的 liveGameStartFlow。
 *
 */
internal class GameStartCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<LiveGameStart?> {

    override suspend fun emit(value: LiveGameStart?) {
        onGameStart(value)
    }

    suspend fun onGameStart(value: LiveGameStart?) {
        // A null value is ignored, so clearing the flow adds nothing.
        if (value != null) {
            owner.addGameFragment(value.gameId, value.gameRoomId, value.gameOwnerId, value.source)
            // Half-screen games keep the audio fragment alongside the game.
            if (!value.isHalfScreenGame) {
                owner.removeAudioFragment()
            }
        }
    }
}
