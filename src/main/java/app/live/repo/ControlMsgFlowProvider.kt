/*
 * Supplies the stream of control messages as an HB.sg_2 of AbsControlMsg.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

interface ControlMsgFlowProvider {
    fun getControlMsgFlow(): HB.sg_2<AbsControlMsg>

    /** The same stream, as the audio mic stage's view model calls it. */
    fun controlMsgFlow(): HB.sg_2<AbsControlMsg> = getControlMsgFlow()
}
