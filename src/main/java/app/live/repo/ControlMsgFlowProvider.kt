/*
 * Supplies the stream of control messages as an HB.sg_2 of AbsControlMsg.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg

interface ControlMsgFlowProvider {
    fun getControlMsgFlow(): HB.sg_2<AbsControlMsg>
}
