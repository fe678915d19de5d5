/*
 * Plays a sound effect in the room's RTC channel (published to the room when publish is set), at
 * full volume, through the room's session repository.
 */
package roomdata

import liveroom.LiveRoomViewModel

fun LiveRoomViewModel.playSoundEffect(soundId: Int, filePath: String, loopCount: Int, publish: Boolean) {
    roomRepo.playEffect(soundId, filePath, loopCount, publish, 100.0)
}
