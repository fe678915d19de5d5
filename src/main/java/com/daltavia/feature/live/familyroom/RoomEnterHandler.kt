/*
 * On room entry, reports the topic to analytics, sets the pay scene mode and marks the view model
 * as entered.
 */
package com.daltavia.feature.live.familyroom

import analysis.AnalysisService
import com.obrovan.data.live.bean.LiveRoom
import event.SelectTopicEvent
import kotlinx.coroutines.flow.FlowCollector
import service.ServiceLocator

class RoomEnterHandler(
    private val fragment: FamilyRoomFragment
) : FlowCollector<LiveRoom?> {

    override suspend fun emit(value: LiveRoom?) {
        handleRoomEnter(value)
    }

    suspend fun handleRoomEnter(room: LiveRoom?) {
        // A null room leaves the enter state unchanged, and updateEnterState(true) runs only after
        // the pay scene mode is set.
        if (room != null) {
            val topicName = room.topicOf()
            ServiceLocator.find(AnalysisService::class.java)?.report(SelectTopicEvent(topicName))
            fragment.setPaySceneMode(room.mode)
            fragment.mRoomViewModel.updateEnterState(true)
        }
    }
}
