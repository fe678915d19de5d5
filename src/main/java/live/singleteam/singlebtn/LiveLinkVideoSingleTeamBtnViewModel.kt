/*
 * Drives a single-team button in a live video room. It loads the member's team info into a state
 * flow, and pushes follow results, relationship status and join signals through shared flows that
 * the UI collects. Every request runs in viewModelScope, so work stops when the ViewModel is
 * cleared. Joining either signals the UI without a server call, or asks the server for a status
 * and then reloads the team info or opens the first-pay page.
 */
package live.singleteam.singlebtn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountInfoManager
import router.Router
import storage.StorageManager
import singleteam.repo.SingleTeamRepository
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.data.account.bean.BaseMemberBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LiveLinkVideoSingleTeamBtnViewModel(
    private val singleTeamRepo: SingleTeamRepository
) : ViewModel() {
    /**
     * Read once when the ViewModel is built; if it is null, every request sends a null member id.
     */
    private val member: BaseMemberBean? = AccountInfoManager.instance.getMember()
    /**
     * Starts at null and keeps the latest value, so a collector that subscribes late still gets
     * the current info.
     */
    private val singleTeamInfoFlow: MutableStateFlow<SingleTeamSingleTeamInfoBean?> =
        MutableStateFlow(null)
    /**
     * These shared flows have no replay, so a value emitted while nothing is collecting is lost.
     */
    private val relationFlow: MutableSharedFlow<RelationshipStatusBean> = MutableSharedFlow()
    private val conversationFlow: MutableSharedFlow<SingleTeamConversation?> = MutableSharedFlow()
    private val joinSuccessFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    fun getSingleTeamInfoState(): MutableStateFlow<SingleTeamSingleTeamInfoBean?> {
        return singleTeamInfoFlow
    }

    fun loadSingleTeam(roomId: String?, source: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                val response: SingleTeamSingleTeamInfoBean? =
                    singleTeamRepo.getSingleTeamInfo(member?.id, roomId, source, "y")
                // A null response is emitted too, which replaces earlier info with null.
                singleTeamInfoFlow.emit(response)
            }
        }
    }

    fun getJoinSuccessFlowState(): Flow<Boolean> {
        return joinSuccessFlow
    }

    fun getRelationFlowState(): Flow<RelationshipStatusBean> {
        return relationFlow
    }

    fun getConversationFlowState(): Flow<SingleTeamConversation?> {
        return conversationFlow
    }

    fun follow(roomId: String, unfollow: Boolean = false, to: String? = null, sensor: String? = null, source: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: SingleTeamConversation? = singleTeamRepo.getConversation(roomId, unfollow, to, sensor, source)
            // Null results are dropped, so collectors of this flow never receive null even though
            // its type allows it.
            if (result != null) {
                conversationFlow.emit(result)
            }
        }
    }

    fun fetchRelation(roomId: String, checkId: String? = null, isRelation: Boolean = false, sensor: String? = null, source: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val relationship =
                singleTeamRepo.getRelationshipStatus(roomId, checkId, isRelation, sensor)
            // Every result is emitted, including a repeat of the previous one, because shared
            // flows do not skip duplicates.
            relationFlow.emit(relationship)
        }
    }

    fun joinSingleTeam(showHintDialog: Boolean = true, roomId: String, source: String, waitingOption: Int?) {
        // The stored flag defaults to true when unset. With both true, the UI gets true at once
        // and no join request is sent.
        if (showHintDialog
            && StorageManager.getPrimaryStore()
                .getBoolean("h5_join_team_dialog_show", true)
        ) {
            viewModelScope.launch {
                launch {
                    joinSuccessFlow.emit(true)
                }
            }
        } else {
            viewModelScope.launch {
                // A null waitingOption is sent as 0.
                val resp: SingleTeamStatusBean =
                    singleTeamRepo.getSingleTeamStatus(
                        member?.id,
                        roomId,
                        source,
                        "",
                        waitingOption ?: 0
                    )
                if (resp.success == true) {
                    // Status 50002 opens the first-pay page. Any other successful status reloads
                    // the team info with a null roomId.
                    if (resp.status != 50002) {
                        loadSingleTeam(null, source)
                    } else {
                        // 跳转首充页面
                        Router.open(
                            "/feature/live_first_pay_ab",
                            "name_type" to "first_pay_v2",
                            "legacy_roomId" to roomId,
                            "action_from" to "page_live_video_room",
                            "intent_key_discount_card" to false,
                            "rose_price" to 0,
                            "isUpMic" to false,
                            "path" to "v3/single_team/join"
                        )
                    }
                    // The server message is shown after either branch, but only when the request
                    // succeeded.
                    resp.msg?.let { ToastUtil.show(it) }
                }
            }
        }
    }
}
