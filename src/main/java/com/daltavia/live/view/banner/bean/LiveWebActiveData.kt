/*
 * Data class with read-only properties that pairs an optional h5_url with a status defaulting to
 * 0; its companion holds string keys naming activity kinds.
 */
package com.daltavia.live.view.banner.bean

import annotation.Inject

@Inject
data class LiveWebActiveData(
    val h5_url: String? = null,
    val status: Int = 0
) {
    companion object {

        //牵线
        const val GIFT_CHALLENGE = "gift_challenge"

        //坐满送礼
        const val GIFT_GROUP_GAME = "gift_group_game"

        //炮灰
        const val CARD_GAME = "card_game"

        //建设PK
        const val BUILD_PK = "building_pk"

        const val COMMON_ACTIVITY = "common_activity"
    }

}
