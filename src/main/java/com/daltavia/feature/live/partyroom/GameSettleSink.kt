/*
 * Shows the settlement dialog for a finished game, with a retry action that restarts the current
 * game through the view model.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.daltavia.feature.live.game.GameSettleDialog

class GameSettleSink(private val fragment: LivePartyRoomFragment) : FlowCollector<LiveGameSettle> {
    override suspend fun emit(value: LiveGameSettle) {
        showGameSettle(value)
    }

    private suspend fun showGameSettle(settle: LiveGameSettle) {
        // Skips when the fragment has no context, since the dialog needs one.
        val context = fragment.context ?: return
        // Only an empty list returns early; a null list still shows the dialog with an empty list.
        if (settle.list?.isEmpty() == true) {
            return
        }

        GameSettleDialog(context, settle.list ?: listOf(), {
            retryGameStart(fragment)
        }).show()
    }

    /**
     * Reads gameId, gameRoomId and source from the latest game start value, so a null start passes
     * nulls to restartGame.
     */
    private fun retryGameStart(fragment: LivePartyRoomFragment) {
        fragment.viewModel.restartGame(
            fragment.viewModel.liveGameStartFlow.value?.gameId,
            fragment.viewModel.liveGameStartFlow.value?.gameRoomId,
            fragment.viewModel.liveGameStartFlow.value?.source, true
        )

    }
}
