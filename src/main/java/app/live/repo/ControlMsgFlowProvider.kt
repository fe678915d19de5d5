/*
 * Supplies the stream of control messages as an Flow of AbsControlMsg.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import kotlinx.coroutines.flow.Flow

interface ControlMsgFlowProvider {
    fun getControlMsgFlow(): Flow<AbsControlMsg>

    /** The same stream, as the audio mic stage's view model calls it. */
    fun controlMsgFlow(): Flow<AbsControlMsg> = getControlMsgFlow()
}
