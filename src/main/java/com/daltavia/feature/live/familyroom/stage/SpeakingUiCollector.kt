/*
 * Unpacks each Int and String pair from the speaking flow and passes both values, in pair order,
 * to the fragment's handleSpeakingUi.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.flow.FlowCollector

internal class SpeakingUiCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<Pair<Int, String>> {
    override suspend fun emit(value: Pair<Int, String>) {
        fragment.handleSpeakingUi(value.first, value.second)
    }
}
