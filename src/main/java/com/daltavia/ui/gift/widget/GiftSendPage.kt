/*
 * The page a gift panel is shown on, as gift tracking names it.
 */
package com.daltavia.ui.gift.widget

enum class GiftSendPage(val pageName: String) {
    VIDEO_ROOM("video_room")
}
