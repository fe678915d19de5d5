package app.rtc

import android.content.Context
import app.engine.EngineConfig

/**
 * 标记接口: the engine factory of one vendor (AgoraEngineFactory, RtcEngineManager). setConfig must
 * come before getEngine; release forgets the cached engine.
 */
interface RtcMarker {
    fun getEngine(context: Context): RtcEngine2
    fun setConfig(config: EngineConfig)
    fun release()
}
