/*
 * EventBus event: the engine's audio mixing (music file playback) state changed. audioTrackIndex and
 * userSwitchTrack are the track a KTV panel asks for when the member switches it.
 */
package com.daltavia.core.rtc.event

data class AudioMixingStateChangedEvent(
    val state: Int,
    val errorCode: Int = 0,
    val audioTrackIndex: Int = 0,
    val userSwitchTrack: Boolean = false
)
