/*
 * Turns the engine's key moments (join started / failed / succeeded, first frames, remote users,
 * stalls, packet loss, delay, errors) into APM events for the registered MetricListeners. Each event
 * carries the engine type of its source; clear() forgets the listeners and the join in progress.
 */
package app.metric

import com.obrovan.mid.rtc.metric.MetricListener
import com.obrovan.mid.rtc.metric.MetricReporter
import com.obrovan.mid.rtc.metric.MetricSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * startJoin records a start time that joinSucceeded uses to work out the join's duration. Every
 * event goes through track, which sends nothing when there are no listeners or the reporter is
 * disabled.
 */
class MetricCollector(private val source: MetricSource) {
    /**
     * A copy-on-write list, so track can go through the listeners while another thread adds to the
     * list or clears it.
     */
    private val listeners = CopyOnWriteArrayList<MetricListener>()
    private var joinStartTime = 0L

    /**
     * A listener that is already present is not added again, so it never gets the same event
     * twice.
     */
    fun addListener(listener: MetricListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Resetting joinStartTime means a later joinSucceeded without a new startJoin reports 0 as the
     * elapsed time.
     */
    fun clear() {
        listeners.clear()
        joinStartTime = 0L
    }

    /**
     * The start time is saved before the event is sent, and joinSucceeded measures from it.
     */
    fun startJoin(userId: String, roomId: String) {
        joinStartTime = System.currentTimeMillis()
        track("rtc_join_start", userId, roomId)
    }

    fun joinFailed(userId: String, roomId: String, code: Int) =
        track("rtc_join_failed", userId, roomId, "code" to code.toString())

    fun reportEnterRoomFailed(userId: String, roomId: String, code: Int) = joinFailed(userId, roomId, code)

    fun reportEnterRoomSucceeded(userId: String, roomId: String, elapsed: Long) =
        track("rtc_join_success", userId, roomId, "elapsed" to elapsed.toString())

    /**
     * For example, a start at 1_000 and success at 1_350 gives 350. With no recorded start,
     * elapsed is 0. The start is not reset afterwards.
     */
    fun joinSucceeded(userId: String, roomId: String) {
        val elapsed = if (joinStartTime > 0) System.currentTimeMillis() - joinStartTime else 0L
        reportEnterRoomSucceeded(userId, roomId, elapsed)
    }

    fun setupRemoteVideo(userId: String, roomId: String) = track("rtc_setup_remote_video", userId, roomId)

    fun reportFirstVideoFrame(userId: String, roomId: String) = track("rtc_first_video_frame", userId, roomId)

    fun reportRemoteUserEnter(userId: String, roomId: String) = track("rtc_remote_user_enter", userId, roomId)

    /**
     * Errors carry no user or room, so both ids are sent as empty strings.
     */
    fun reportError(code: Int, message: String) =
        track("rtc_error", "", "", "code" to code.toString(), "message" to message)

    /**
     * Sent only when the block rate is above 0, so healthy periods produce no event.
     */
    fun reportRemoteAudioBlock(userId: String, roomId: String, blockRate: Int, totalBlockTime: Int, elapsed: Long) {
        if (blockRate > 0) track("rtc_remote_audio_block", userId, roomId, "rate" to "$blockRate", "time" to "$totalBlockTime", "elapsed" to "$elapsed")
    }

    fun reportRemoteVideoBlock(userId: String, roomId: String, blockRate: Int, totalBlockTime: Int, elapsed: Long) {
        if (blockRate > 0) track("rtc_remote_video_block", userId, roomId, "rate" to "$blockRate", "time" to "$totalBlockTime", "elapsed" to "$elapsed")
    }

    /**
     * Sent only when the loss is above 0.
     */
    fun reportRemoteAudioPacketLoss(userId: String, roomId: String, loss: Int) {
        if (loss > 0) track("rtc_remote_audio_loss", userId, roomId, "loss" to "$loss")
    }

    /**
     * Like audio, sent only when the video loss is above 0.
     */
    fun reportRemoteVideoPacketLoss(userId: String, roomId: String, loss: Int) {
        if (loss > 0) track("rtc_remote_video_loss", userId, roomId, "loss" to "$loss")
    }

    fun reportRemoteDelay(userId: String, roomId: String, delay: Int) =
        track("rtc_remote_delay", userId, roomId, "delay" to "$delay")

    fun reportSei(userId: String, roomId: String, count: Int) =
        track("rtc_sei", userId, roomId, "count" to "$count")

    private fun track(event: String, userId: String, roomId: String, vararg extra: Pair<String, String?>) {
        // Returns before any map is built when there is no listener or reporting is off.
        if (listeners.isEmpty() || !MetricReporter.isEnabled()) return
        // A linked map keeps the key order as engine, uid, room_id and then the extras in the
        // order they were given.
        val params = linkedMapOf<String, String?>(
            "engine" to source.engineType.name,
            "uid" to userId,
            "room_id" to roomId
        )
        extra.forEach { params[it.first] = it.second }
        listeners.forEach { it.onApmLog(event, params) }
    }
}
