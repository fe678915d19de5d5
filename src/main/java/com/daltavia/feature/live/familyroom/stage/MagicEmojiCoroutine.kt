/*
 * Collects the room view model's magic emoji flow, not the stage view model's, into
 * MagicEmojiCollector until it completes.
 */
package com.daltavia.feature.live.familyroom.stage

import kotlinx.coroutines.CoroutineScope

internal class MagicEmojiCoroutine(
    private val fragment: FamilyRoomStageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mRoomViewModel.magicEmojiFlow().collect(MagicEmojiCollector(fragment))
    }
}
