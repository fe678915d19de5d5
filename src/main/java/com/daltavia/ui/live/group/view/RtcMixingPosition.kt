/*
 * The RTC service's mixing position as the KTV panel reads it (a property, in ms).
 */
package com.daltavia.ui.live.group.view

import com.daltavia.core.rtc.service.IRtcService

val IRtcService.audioMixingCurrentPosition: Long
    get() = getAudioMixingCurrentPosition().toLong()
