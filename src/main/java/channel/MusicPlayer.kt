/*
 * Joins a room's RTC channel through the RTC service with the room's token, push url and channel:
 * they are saved on the service first, then the service joins in the given role.
 */
package channel

import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import rtc.support.ClientRole

object MusicPlayer {

    @JvmStatic
    fun joinChannel(
        service: IRtcService,
        token: String,
        pushUrl: String,
        channelId: String,
        role: ClientRole?,
        config: VideoEncoderConfig
    ): Int {
        service.saveData(token, pushUrl, channelId)
        return service.joinChannel(role ?: ClientRole.AUDIENCE, config)
    }

    /** Stops the music the service plays, so a changed team starts from a clean player. */
    @JvmStatic
    fun reset(service: IRtcService) {
        service.stopMusic()
    }
}
