/*
 * EventBus event: the engine's audio mixing (music file playback) state changed.
 */
package com.daltavia.core.rtc.event

data class AudioMixingStateChangedEvent(val state: Int, val errorCode: Int)
