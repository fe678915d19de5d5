/*
 * Tracks how a live room's connection steps go (start, success, failure with its reason), per
 * room scene and connection channel (IM, RTC), timing each step from its start; recorded through
 * SensorsTracker.
 */
package livetrack

import org.json.JSONObject
import zj.SensorsTracker
import java.util.concurrent.ConcurrentHashMap

class LiveTracker private constructor() {

    enum class Scene { VIDEO_ROOM, AUDIO_ROOM, PK_ROOM }

    enum class Channel { NIM, RTC }

    private val startTimes = ConcurrentHashMap<String, Long>()

    private fun key(scene: Scene, channel: Channel) = "${scene.name}_${channel.name}"

    fun reportStart(scene: Scene, channel: Channel) {
        startTimes[key(scene, channel)] = System.currentTimeMillis()
        report("live_connect_start", scene, channel, null)
    }

    fun reportSuccess(scene: Scene, channel: Channel) {
        report("live_connect_success", scene, channel, null)
    }

    fun reportFailure(scene: Scene, channel: Channel, reason: String?) {
        report("live_connect_failure", scene, channel, reason)
    }

    private fun report(event: String, scene: Scene, channel: Channel, reason: String?) {
        val start = startTimes[key(scene, channel)]
        val json = JSONObject()
            .put("scene", scene.name)
            .put("channel", channel.name)
            .put("reason", reason)
            .put("cost", if (start != null) System.currentTimeMillis() - start else -1L)
        SensorsTracker.trackJson(event, json)
    }

    companion object {
        private val tracker by lazy { LiveTracker() }

        @JvmStatic
        fun getInstance(): LiveTracker = tracker
    }
}
