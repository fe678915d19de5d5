/*
 * Room checks read from a VideoRoom answer.
 */
package com.daltavia.model.ext

import com.daltavia.ui.live.video.bean.VideoRoom

/** True when the room lets its audience speak on the audio mic (audience_audio_mic_permission 1). */
fun VideoRoom.hasAudienceAudioMicPermission(): Boolean = audience_audio_mic_permission == 1
