/*
 * The room scenes a gift is sent in, as the gift API names them.
 */
package com.daltavia.ui.gift.widget

enum class GiftRoomScene(val value: String?) {
    LOVE_VIDEO_ROOM("love_video_room")
}
