/*
 * Connects game engine callbacks to the family room fragment. Only the game-close callback has its
 * own behaviour; every other override just calls the GameEventListener super implementation. The
 * fragment passed in is kept for the listener's whole life, so it is checked before it is touched.
 */
package com.daltavia.feature.live.familyroom

import com.obrovan.core.game.common.event.CloseGameEvent
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.PlayerStatus
import com.obrovan.core.game.common.event.SeatInState
import app.game.listener.GameEventListener
import common.NetworkUtils

class FamilyRoomGameEventListener(private val fragment: FamilyRoomFragment) :
    GameEventListener {

    override fun playMedia(resPath: String, looping: Boolean, playable: Boolean) {
        super.playMedia(resPath, looping, playable)


    }

    override fun playMediaLoop(resPath: String, loopInfinity: Boolean, useExt: Boolean) {
        super.playMediaLoop(resPath, loopInfinity, useExt)


    }

    override fun onEvent(eventId: String, label: String) {
        super.onEvent(eventId, label)


    }

    override fun onSimpleEvent(eventId: String) {
        super.onSimpleEvent(eventId)


    }

    override fun onMicStateChanged(tips: MicStateTip) {
        super.onMicStateChanged(tips)


    }

    /**
     * The game fragment is removed only when the event's finish flag is true, the network is
     * available and the fragment is still added. If any check fails, the event is dropped and
     * nothing retries it, so a close that arrives while offline or after detach leaves the game
     * fragment in place.
     */
    override fun onGameClosed(closeGameEvent: CloseGameEvent) {
        if (NetworkUtils.isNetworkConnected(fragment) && fragment.isAdded) {
            if (closeGameEvent.finish) {
                fragment.removeGameFragment()
            }
        }
    }

    override fun onPlayerStatusChanged(status: PlayerStatus) {
        super.onPlayerStatusChanged(status)
    }

    override fun onSeatStateChanged(state: SeatInState) {
        super.onSeatStateChanged(state)
    }

    override fun onInitFailed(errorMsg: InitFail) {
        super.onInitFailed(errorMsg)
    }

    override fun onGameReady() {
        super.onGameReady()
    }

    override fun walletUpdate() {
        super.walletUpdate()
    }

}
