/*
 * Reacts to room mode control messages by reporting the room topic, updating the pay scene mode
 * and stage view, and closing the invite dialog in hall modes.
 */
package com.daltavia.feature.live.familyroom

import androidx.fragment.app.DialogFragment
import analysis.AnalysisService
import com.obrovan.core.liveroom.repo.bean.TransRoomModeControlMsg
import event.SelectTopicEvent
import kotlinx.coroutines.flow.FlowCollector
import app.errors.RoomMode
import service.ServiceLocator

class RoomModeHandler(
    private val fragment: FamilyRoomFragment
) : FlowCollector<TransRoomModeControlMsg> {

    override suspend fun emit(value: TransRoomModeControlMsg) {
        handleModeControl(value)
    }

    suspend fun handleModeControl(msg: TransRoomModeControlMsg) {
        // Reads the latest room snapshot. If none is loaded, analytics and pay scene updates are
        // skipped, but the stage view is still rebuilt.
        fragment.mRoomViewModel.liveRoomData.value?.let { data ->
            val topicName = data.topicOf()
            // No event is sent when the room has no topic or no AnalysisService is registered.
            if (topicName != null) {
                ServiceLocator.find(AnalysisService::class.java)?.report(
                    SelectTopicEvent(topicName)
                )
            }
        }
        // The pay scene mode comes from the stored room data, while the stage view uses the mode
        // carried in the message.
        fragment.mRoomViewModel.liveRoomData.value?.mode?.let {
            fragment.setPaySceneMode(it)
        }
        fragment.initStageView(msg.mode)

        // Hall modes close a pending invite dialog
        if (msg.mode == RoomMode.UNION_HALL.value || msg.mode == RoomMode.FAMILY_HALL.value) {
            val tag = "RoomReceiveInviteDialog"
            // Only an added dialog is dismissed, and dismissAllowingStateLoss avoids an exception
            // after the fragment's state is saved.
            fragment.childFragmentManager
                .findFragmentByTag(tag)
                ?.let { frag ->
                    if (frag.isAdded) {
                        (frag as DialogFragment)
                            .dismissAllowingStateLoss()
                    }
                }
        }
    }
}
