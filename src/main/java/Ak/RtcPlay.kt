/*
 * Plays a local music file into the RTC channel from its start, as the music dialog's tap does.
 */
package Ak

import com.daltavia.core.rtc.service.IRtcService

fun IRtcService.play(url: String?) = playMusic(url, 0)
