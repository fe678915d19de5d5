/*
 * The ZEGO engine's events with nothing done by default but logging the game and load states;
 * a repository overrides the events it acts on.
 */
package com.obrovan.core.game.zego.handler

import com.obrovan.core.game.zego.logger
import im.zego.minigameengine.IZegoGameActionCallback
import im.zego.minigameengine.IZegoGameEngineHandler
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameState

open class BaseGameEngineHandler : IZegoGameEngineHandler {
    override fun onActionEventUpdate(ActionID: Int, data: String) {}
    override fun onTokenWillExpire() {}
    override fun onGameActionRequest(actionID: Int, data: String, callback: IZegoGameActionCallback?) {}
    override fun onUnloaded(gameId: String) {}

    override fun onGameStateUpdate(state: ZegoGameState, errorCode: Int) {
        logger.i(TAG, "onGameStateUpdate: $state ($errorCode)")
    }

    override fun onGameLoadStateUpdate(loadState: ZegoGameLoadState) {
        logger.i(TAG, "onGameLoadStateUpdate: $loadState")
    }

    override fun onPlayerStateUpdate(state: ZegoGamePlayerState?) {}

    private companion object {
        const val TAG = "ZegoGameEngineHandler"
    }
}
