/*
 * The beauty state of the room stream: the beauty filter applies to the own stream while the
 * room's beauty switch is on and the member shows video on a seat.
 */
package common

import androidx.lifecycle.LifecycleOwner

object AliPayRepository {
    var beautyEnabled = false
        private set

    @JvmStatic
    fun updateBeautyState(owner: LifecycleOwner, beautySwitch: Boolean, hasVideoSeat: Boolean, hasAudioSeat: Boolean) {
        beautyEnabled = beautySwitch && hasVideoSeat
    }
}
