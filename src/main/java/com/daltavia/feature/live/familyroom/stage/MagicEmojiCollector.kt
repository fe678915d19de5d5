/*
 * Splits each pair of strings from the magic emoji flow and hands both values, first then second,
 * to the fragment's handleMagicEmoji.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.flow.FlowCollector

internal class MagicEmojiCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        fragment.handleMagicEmoji(value.first, value.second)
    }
}
