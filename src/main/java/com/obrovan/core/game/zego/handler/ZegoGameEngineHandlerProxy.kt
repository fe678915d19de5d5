/*
 * Hands the ZEGO engine's events to the repository's handler on the main thread, whatever thread
 * the engine calls from.
 */
package com.obrovan.core.game.zego.handler

import android.os.Handler
import android.os.Looper
import im.zego.minigameengine.IZegoGameActionCallback
import im.zego.minigameengine.IZegoGameEngineHandler
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameState

/**
 * Each event is forwarded to the wrapped handler unchanged, with only the thread it runs on
 * altered.
 */
class ZegoGameEngineHandlerProxy(private val handler: IZegoGameEngineHandler) : IZegoGameEngineHandler {
    private val main = Handler(Looper.getMainLooper())

    /**
     * On the main thread, block runs at once, inside the engine's call. From any other thread it
     * is queued on the main looper, and the call returns before the handler runs. Posts from one
     * thread keep their order, but a main-thread event can run ahead of posts still queued.
     */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    override fun onActionEventUpdate(actionID: Int, data: String) = onMain { handler.onActionEventUpdate(actionID, data) }
    override fun onTokenWillExpire() = onMain { handler.onTokenWillExpire() }
    /**
     * The action's callback is passed through as is, so the handler may answer it on the main
     * thread after the engine's call has returned.
     */
    override fun onGameActionRequest(actionID: Int, data: String, callback: IZegoGameActionCallback?) =
        onMain { handler.onGameActionRequest(actionID, data, callback) }
    override fun onUnloaded(gameId: String) = onMain { handler.onUnloaded(gameId) }
    override fun onGameStateUpdate(state: ZegoGameState, errorCode: Int) = onMain { handler.onGameStateUpdate(state, errorCode) }
    override fun onGameLoadStateUpdate(loadState: ZegoGameLoadState) = onMain { handler.onGameLoadStateUpdate(loadState) }
    override fun onPlayerStateUpdate(state: ZegoGamePlayerState?) = onMain { handler.onPlayerStateUpdate(state) }
}
