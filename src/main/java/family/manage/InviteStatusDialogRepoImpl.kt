/*
 * Keeps the latest inviter and invitee payloads, parsed from JSON, in state flows and uses them to
 * call the invite and reply endpoints. The matching data-received method must run first. Until it
 * does, send and reply return false without making a request.
 */
package family.manage

import com.daltavia.feature.live.familymanage.bean.InviteeDialogData
import com.daltavia.feature.live.familymanage.bean.InviterDialogData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonUtils
import util.toIntValue

class InviteStatusDialogRepoImpl(private val mApi: FamilyApi) : InviteStatusDialogRepo {

    /**
     * Starts as null. StateFlow keeps only the latest value and skips emitting a value equal to
     * the current one.
     */
    private val _inviterDialogData = MutableStateFlow<InviterDialogData?>(null)
    override val inviterDialogData: Flow<InviterDialogData?> get() = _inviterDialogData
    private val _inviteeDialogData = MutableStateFlow<InviteeDialogData?>(null)
    override val inviteeDialogData: Flow<InviteeDialogData?> get() = _inviteeDialogData

    override suspend fun sendJoinFamilyInvite(): Boolean {
        if (_inviterDialogData.value == null) return false
        // Missing ids are sent as empty strings, and room and live ids go through toIntValue. A
        // null result or any code other than 0 gives false.
        val data = _inviterDialogData.value ?: return false
        // 服务端返回 code 为 0 时视为成功
        return withContext(Dispatchers.IO) { mApi.inviteToFamily(
            targetId = data.target_id.orEmpty(),
            familyId = data.family_id.orEmpty(),
            roomId = toIntValue(data.room_id),
            liveId = toIntValue(data.live_id)
        )?.execute()?.code == 0 }
    }

    override suspend fun onInviterDataReceived(dataStr: String) {
        // The parsed value replaces the previous one, so a later push discards the earlier invite.
        val data = JsonUtils.fromJson(dataStr, InviterDialogData::class.java)
        _inviterDialogData.emit(data)
    }

    override suspend fun onInviteeDataReceived(dataStr: String) {
        val data = JsonUtils.fromJson(dataStr, InviteeDialogData::class.java)
        _inviteeDialogData.emit(data)
    }

    override suspend fun handleJoinFamilyInvite(action: Int): Boolean {
        // Replies with the sender family id from the last invitee data. The action is passed
        // through unchanged, and only a response code of 0 yields true.
        if (_inviteeDialogData.value == null) return false
        val data = _inviteeDialogData.value ?: return false
        return withContext(Dispatchers.IO) { mApi.replyToFamilyRequest(
            familyId = data.send_family_id.orEmpty(),
            action = action
        )?.execute()?.code == 0 }
    }
}
