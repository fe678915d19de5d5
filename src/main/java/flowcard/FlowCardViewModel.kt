/*
 * The room's flow-card (人气卡) messages for its flow-card pieces: the effect of a used card
 * (how long it works) and the countdown to the next card, and for the presenter's tool the cards
 * received and an effect stopped early, each handed on from the room's control messages as they arrive.
 */
package flowcard

import androidx.lifecycle.ViewModel
import app.live.repo.ControlMsgFlowProvider
import com.obrovan.core.liveroom.repo.bean.InvalidFlowCardMatching
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardCountdown
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class FlowCardViewModel(private val controlMsgRepo: ControlMsgFlowProvider) : ViewModel() {

    val flowCardEffectFlow: Flow<ReceiveFlowCardEffect>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    val flowCardCountdownFlow: Flow<ReceiveFlowCardCountdown>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    val invalidFlowCardMatchingFlow: Flow<InvalidFlowCardMatching>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    /** The presenter's tool: cards received, a base card received, an effect stopped early. */
    val flowCardFlow: Flow<com.obrovan.core.liveroom.repo.bean.ReceiveFlowCard>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    val baseFlowCardFlow: Flow<com.obrovan.core.liveroom.repo.bean.ReceiveBaseFlowCard>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    val flowCardStopFlow: Flow<com.obrovan.core.liveroom.repo.bean.FlowCardStop>
        get() = controlMsgRepo.getControlMsgFlow().filterIsInstance()
}
