/*
 * The audio mic stage of a family room (AudioMicViewModel): hands it the room's seats (the room page's
 * LiveRoomViewModel), the entered room and the room's control messages, and shows its seat slots in the
 * hall stage list; the list shows only while the room mode has slots (hall and six-seat rooms). A tap on
 * an empty slot checks whether the member may take that audio mic (v3/video_room_base/check, the slot's
 * mic as the seat) and, when the check passes, applies for it through the room's LiveRoomViewModel.
 */
package com.daltavia.feature.live.familyroom.stage

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.live.repo.ControlMsgFlowProvider
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.feature.live.familyroom.stage.adapter.HallStageAdapter
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

internal class HallStageCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val audioMic = fragment.audioMicViewModel
        val room = (fragment.parentFragment as? FamilyRoomFragment)?.liveRoomViewModel
        val adapter = HallStageAdapter(null, true) { seat, _ ->
            val liveRoom = fragment.mRoomViewModel.liveRoom()
            // The check reads the arguments as room id, mode, live id, and the slot's mic as its seat.
            if (seat is AudioMicSeat.Empty && liveRoom != null) {
                audioMic.checkApplyAudioMic(liveRoom.roomId, liveRoom.mode, liveRoom.liveId, null, null, null, seat.seat)
            }
        }
        fragment.mBinding.hallStage.layoutManager = GridLayoutManager(fragment.requireContext(), 4)
        fragment.mBinding.hallStage.adapter = adapter
        room?.let { scope.launch { it.micSeatListFlow().collect { seats -> audioMic.emitLiveStage(seats) } } }
        scope.launch {
            audioMic.getMicCheckFlow().collect { (canApply, micId) ->
                val liveRoom = fragment.mRoomViewModel.liveRoom()
                if (canApply && room != null && liveRoom != null) {
                    room.applyMic(InviteConfig(liveRoom, room.currentUser.id, micId.toString(), "audio", 0, false), false)
                }
            }
        }
        scope.launch { fragment.mRoomViewModel.roomFlow().collect { audioMic.setLiveRoom(it) } }
        scope.launch { fragment.get<ControlMsgFlowProvider>().controlMsgFlow().collect { audioMic.handleControlMsg(it) } }
        audioMic.getAudioMicStage().collect { stage ->
            adapter.updateSeats(stage.seats)
            fragment.mBinding.hallStage.visibility = if (stage.seats.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
