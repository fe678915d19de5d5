/*
 * Both lookups ignore their argument and always return null, so every caller must handle a missing
 * engine.
 */
package rtc

import app.rtc.RtcEngine2
import io.agora.rtc2.RtcEngine

object RtcEngineHelper {

    @JvmStatic
    fun getRtcEngine(engineApi: RtcEngineApi): RtcEngine? {
        return null
    }

    @JvmStatic
    fun getEngineEvents(engineApi: RtcEngineApi): RtcEngine2? {
        return null
    }
}
