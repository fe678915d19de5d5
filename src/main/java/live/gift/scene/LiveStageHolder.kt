/*
 * The stage (mic seats and host) kept from the last room: cleared when the room container opens, so a
 * new room does not show the seats of the one before.
 */
package live.gift.scene

import app.liveroom.service.LiveRoomHolder

object LiveStageHolder {

    fun clearCache() {
        LiveRoomHolder.setRoomTags(emptyList())
        LiveRoomHolder.setHostMember(null)
    }
}
