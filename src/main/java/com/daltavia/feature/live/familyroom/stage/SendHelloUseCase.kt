/*
 * Holds the family room that the stage's hello messages go to; the floating window sets it while a
 * family room is minimised and clears it when the room is left.
 */
package com.daltavia.feature.live.familyroom.stage

import com.obrovan.data.live.bean.LiveRoom

object SendHelloUseCase {

    @Volatile
    var liveRoom: LiveRoom? = null
        private set

    fun updateLiveRoom(room: LiveRoom?) {
        liveRoom = room
    }
}
