/*
 * Turns live-room control messages into three event streams for the UI: join invites as JSON text,
 * and reception and apply requests as ApplyConfig values. One collector, started in init, reads
 * the repository's control-message flow for the ViewModel's lifetime and routes each message by
 * its type. Both ApplyConfig branches first need a current room from LiveRoomHolder. The flows
 * keep no replay, so only subscribers that are already collecting when a message arrives ever see
 * it.
 */
package app.liveroom.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.repo.ControlMsgFlowProvider
import app.live.repo.MemberInfoSource
import app.liveroom.service.LiveRoomHolder
import json.JsonUtils
import com.obrovan.core.liveroom.repo.bean.ApplyConfig
import com.obrovan.core.liveroom.repo.bean.JoinGroupInviteMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveApplyControlMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveReceptionControlMsg
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ApplyAndInviteViewModel(
    private val controlMsgRepo: ControlMsgFlowProvider,
    private val userRepo: MemberInfoSource
) : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay or buffer: emit suspends until every current
     * subscriber takes the value, and the value is dropped when there are none.
     */
    private val joinInviteFlow = MutableSharedFlow<String>()
    fun getJoinInviteFlow(): SharedFlow<String> = joinInviteFlow
    private val receptionFlow = MutableSharedFlow<ApplyConfig>()
    fun getReceptionFlow(): SharedFlow<ApplyConfig> = receptionFlow
    private val applyFlow = MutableSharedFlow<ApplyConfig>()
    fun getApplyFlow(): SharedFlow<ApplyConfig> = applyFlow

    init {
        viewModelScope.launch {
            launch {
                // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
                // Because each emit suspends, a slow subscriber on any output flow holds up every
                // later message.
                controlMsgRepo.getControlMsgFlow().collect { msg ->
                    when (msg) {
                        is JoinGroupInviteMsg -> {
                            joinInviteFlow.emit(JsonUtils.JsonConverter.toJson(msg))
                        }
                        is ReceiveReceptionControlMsg -> {
                            // When there is no current room the message is dropped and nothing is
                            // emitted.
                            getCurrentRoom()?.let {
                                // Missing target fields fall back to empty strings, age 18 and sex
                                // 0. The boolean is true when the slot for the target's sex is
                                // empty: it checks the male member for sex 0 and the female member
                                // otherwise, including when target is null.
                                receptionFlow.emit(
                                    ApplyConfig(
                                        it,
                                        msg.target?.id ?: "",
                                        msg.target?.nickname ?: "",
                                        msg.target?.avatar_url ?: "",
                                        msg.target?.age ?: 18,
                                        msg.target?.location ?: "",
                                        msg.target?.sex ?: 0,
                                        msg.micId,
                                        msg.micType,
                                        -1,
                                        if (msg.target?.sex == 0) LiveRoomHolder.getMaleMember() == null else LiveRoomHolder.getFemaleMember() == null,
                                        msg.duration
                                    )
                                )
                            }
                        }
                        is ReceiveApplyControlMsg -> {
                            getCurrentRoom()?.let {
                                // Same mapping as the reception branch but with no duration
                                // argument, so that field is left to ApplyConfig.
                                applyFlow.emit(
                                    ApplyConfig(
                                        it,
                                        msg.target?.id ?: "",
                                        msg.target?.nickname ?: "",
                                        msg.target?.avatar_url ?: "",
                                        msg.target?.age ?: 18,
                                        msg.target?.location ?: "",
                                        msg.target?.sex ?: 0,
                                        msg.micId,
                                        msg.micType,
                                        -1,
                                        if (msg.target?.sex == 0) LiveRoomHolder.getMaleMember() == null else LiveRoomHolder.getFemaleMember() == null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the room from the shared LiveRoomHolder on every call, so each message sees the room
     * as it is when that message arrives.
     */
    fun getCurrentRoom(): LiveRoom? {
        return LiveRoomHolder.getRoom()
    }
}
