/*
 * State of the live room's member card: loads the member, their guest info in this room and the
 * relation to them, and carries out the manager's gag and kick-out. Each result reaches the dialog
 * through a flow that its loaders collect.
 */
package com.daltavia.ui.live.business.membercard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultHandler
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ktv.MicSeat2
import pay.AliPayRepository
import retrofit2.Call

class LiveMemberCardViewModel : ViewModel() {
    var targetId: String? = null
        private set
    var roomId: String? = null
        private set
    private var liveId: String? = null
    private var roomType = 0

    private val member = MutableStateFlow<V2Member?>(null)
    private val extInfo = MutableStateFlow<ExtInfoBean?>(null)
    private val relationship = MutableStateFlow<RelationshipStatus?>(null)
    private val permission = MutableStateFlow<AliPayRepository?>(null)
    private val loading = MutableStateFlow(false)
    private val dismiss = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val kickout = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun memberFlow(): Flow<V2Member> = member.filterNotNull()
    fun extInfoFlow(): Flow<ExtInfoBean> = extInfo.filterNotNull()
    fun relationshipStatusFlow(): Flow<RelationshipStatus> = relationship.filterNotNull()
    fun permissionFlow(): Flow<AliPayRepository?> = permission
    fun loadingFlow(): Flow<Boolean> = loading
    fun dismissFlow(): Flow<String> = dismiss
    fun kickoutFlow(): Flow<String> = kickout

    /** The room's seats as last collected by the card (MemberListCollector). */
    var micSeats: List<MicSeat2> = emptyList()
        private set

    fun updateMicSeats(seats: List<MicSeat2>) {
        micSeats = seats
    }

    /** Loads the card of [targetId] as seen in room [roomId]. */
    fun load(targetId: String?, roomId: String?, liveId: String?, roomType: Int) {
        this.targetId = targetId
        this.roomId = roomId
        this.liveId = liveId
        this.roomType = roomType
        if (targetId.isNullOrEmpty()) return
        val api = ApiResultHandler.getAppealService()
        viewModelScope.launch {
            loading.value = true
            call(api.getMemberInfo(targetId, "live_room", roomId, null))?.let { member.value = it }
            call(api.getVideoRoomMemberExtInfo(targetId, roomId, liveId, roomType))?.let { extInfo.value = it }
            call(api.getRelationship(targetId, "live_member_card"))?.let { relationship.value = it }
            loading.value = false
        }
    }

    /** Gags the member for [seconds]; the card closes once the server agrees. */
    fun gagMember(seconds: Int) {
        val target = targetId ?: return
        val room = roomId ?: return
        viewModelScope.launch {
            loading.value = true
            val done = call(ApiResultHandler.getAppealService().gagVideoRoomMember(room, target, seconds)) != null
            loading.value = false
            if (done) dismiss.emit("gag")
        }
    }

    /** Removes the member from the room. */
    fun kickoutMember() {
        val target = targetId ?: return
        viewModelScope.launch {
            loading.value = true
            val done = call(ApiResultHandler.getAppealService().enableKick(target)) != null
            loading.value = false
            if (done) kickout.emit(target)
        }
    }

    private suspend fun <T> call(call: Call<T>): T? = withContext(Dispatchers.IO) {
        runCatching { call.execute().takeIf { it.isSuccessful }?.body() }.getOrNull()
    }
}
