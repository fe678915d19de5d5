/*
 * Keeps the member's experience cards: the counts are stored in the login store under the keys
 * below. refresh re-reads them; a reception test posts ReceptionTestEvent, on which the main
 * screen rebuilds its home and live tabs.
 */
package com.daltavia.utils

import storage.StorageManager

object ExperienceCardManager {
    class ReceptionTestEvent

    val registerCardKey: String = "experience_card_register_num"
    val videoCardKey: String = "experience_card_video_num"

    var registerCardCount: Int = 0
        private set
    var videoCardCount: Int = 0
        private set

    fun refresh() {
        val store = StorageManager.primaryStore
        registerCardCount = store.getInt(registerCardKey, 0)
        videoCardCount = store.getInt(videoCardKey, 0)
    }
}
