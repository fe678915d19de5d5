/*
 * Receives TRTC SDK callbacks and turns them into calls on the business RtcEventHandler. Along the
 * way it parses string user ids to Int, maps TRTC codes through TrtcCodeMapper, and measures
 * elapsed milliseconds from stateProvider.roomEnterStartTime. State shared across callbacks lives
 * in stateProvider: connectionState, isInRoom, userId, role and the latest rtcStats, which
 * onExitRoom passes to onLeaveChannel. onStatistics is the busiest path: it sums bitrates over the
 * local and remote arrays, then reports local video and audio, then totals, then each remote user,
 * also feeding metricCollector. When a user id is not numeric, most callbacks log it and drop the
 * event.
 */
package app.rtc2

import app.rtc.model.LocalAudioStats
import app.rtc.model.LocalVideoStats
import app.rtc.model.RemoteAudioStats
import app.rtc.model.RemoteVideoStats
import app.rtc.model.RtcStats
import app.rtc.model.SpeedTestResult
import app.rtc.model.UserVolume
import app.metric.MetricCollector
import log.Logger
import android.os.Bundle
import android.text.TextUtils
import app.rtc.RtcEventHandler
import app.trtc.TrtcCodeMapper
import com.obrovan.mid.rtc.metric.SeiMetricCollector
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import util.LossRateConverter
import video.VideoSourceType
import java.util.ArrayList

/**
 * TRTC 事件适配器
 * 
 * 将 TRTC 的回调事件转换为业务层的事件处理，包括：
 * - 连接状态变化
 * - 错误事件
 * - 音视频状态变化
 * - 用户进出房间
 * - 统计信息上报
 * 
 * @param eventHandler 业务层事件处理器
 * @param stateProvider RTC 状态提供者
 * @param metricCollector 关键路径监控收集器
 * @param seiMetricCollector SEI 监控收集器
 */
class TrtcEventAdapter(
    val eventHandler: RtcEventHandler,
    val stateProvider: RtcStateStore,
    val metricCollector: MetricCollector,
    val seiMetricCollector: SeiMetricCollector
) : TRTCCloudListener() {
    companion object {
        private const val TAG = "TRTCEventHandlerImpl"
    }

    /**
     * Wall-clock time of the most recent first video frame, local or remote. Remote stats measure
     * their elapsedTime from it, so while it is still 0 that elapsed value equals the current
     * epoch millis.
     */
    var firstVideoFrameElapsedTimestamp: Long = 0

    /**
     * Returns this same instance, so whatever registers `listener` with the SDK registers this
     * adapter.
     */
    val listener: TRTCCloudListener
        get() = this

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        Logger.get().i(TAG, "onAudioRouteChanged newRoute: $newRoute oldRoute: $oldRoute")
        // Only the speaker and earpiece routes get handler values, 3 and 1. Every other route is
        // reported as -1.
        val audioRoute = when (newRoute) {
            TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER -> 3
            TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE -> 1
            else -> -1
        }
        // The flag is updated before the handler is notified, so a handler that reads
        // stateProvider already sees the new route.
        stateProvider.isAudioSpeaker = newRoute == TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER
        eventHandler.onAudioRouteChanged(audioRoute)
    }

    override fun onCameraDidReady() {
        Logger.get().i(TAG, "onCameraDidReady")
        eventHandler.onLocalVideoStateChanged(
            VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
            1,
            0
        )
    }

    override fun onConnectOtherRoom(userId: String?, errCode: Int, errMsg: String?) {
        Logger.get().i(TAG, "onConnectOtherRoom userId:$userId, errCode:$errCode errMsg:$errMsg")
        // errCode 0 gives relay state 2 and any other code gives 3. The error argument is mapped
        // separately, so on success the handler also receives mapErrorCode(0).
        val channelMediaRelayState = if (errCode == 0) 2 else 3
        val channelMediaRelayError = TrtcCodeMapper.mapErrorCode(errCode)
        eventHandler.onChannelMediaRelayStateChanged(channelMediaRelayState, channelMediaRelayError)
    }

    override fun onConnectionLost() {
        Logger.get().i(TAG, "onConnectionLost")
        // The handler gets onError(112) before onConnectionLost, in that order.
        eventHandler.onError(112)
        eventHandler.onConnectionLost()
        // Records when the connection dropped. onConnectionRecovery subtracts this time to report
        // how long the outage lasted.
        stateProvider.lastConnectionChangeTime = System.currentTimeMillis()
    }

    override fun onConnectionRecovery() {
        Logger.get().i(TAG, "onConnectionRecovery")
        // The state is set before the id parse that can throw, so it is updated even when no
        // rejoin event is sent.
        stateProvider.connectionState = 3
        try {
            val params = stateProvider.params
            // Elapsed is now minus lastConnectionChangeTime. For example, lost at 10 000 ms and
            // recovered at 12 500 ms gives 2500. A non-numeric stateProvider.userId throws here,
            // so the event is skipped.
            eventHandler.onRejoinChannelSuccess(
                params.strRoomId,
                stateProvider.userId.toInt(),
                (System.currentTimeMillis() - stateProvider.lastConnectionChangeTime).toInt()
            )
        } catch (e: NumberFormatException) {
            Logger.get().e(
                TAG, "onConnectionRecovery :: uid is not Integer type uid:" +
                    stateProvider.params.userId
            )
        } finally {
            // Runs in finally, so the loss timestamp is cleared whether or not the rejoin event
            // was delivered.
            stateProvider.lastConnectionChangeTime = 0
        }
    }

    override fun onDisConnectOtherRoom(errCode: Int, errMsg: String?) {
        Logger.get().i(TAG, "onDisConnectOtherRoom $errCode, $errMsg")

        val errorDesc = TrtcCodeMapper.mapErrorCode(errCode)
        // Only whether the mapped code is 0 matters. Zero sends (0, 0); any other value sends the
        // fixed pair (3, 5), and the mapped code itself is not forwarded.
        if (errorDesc == 0) {
            eventHandler.onChannelMediaRelayStateChanged(
                0,
                0
            )
        } else {
            eventHandler.onChannelMediaRelayStateChanged(
                3,
                5
            )
        }
    }

    override fun onEnterRoom(result: Long) {
        // A negative result is an error code; a non-negative one is the time taken to enter, in
        // milliseconds.
        if (result < 0) {
            Logger.get().e(TAG, "enter room fail, error code:$result")
            metricCollector.reportEnterRoomFailed(
                stateProvider.params.userId,
                stateProvider.params.strRoomId,
                result.toInt()
            )
        } else {
            Logger.get().i(TAG, "onEnterRoom elapsed = $result")
            // connectionState and isInRoom are set before the user id is parsed, so they hold even
            // when the id is not numeric.
            stateProvider.connectionState = 3
            stateProvider.isInRoom = true
            try {
                val params = stateProvider.params
                // Copies the joined user id into stateProvider. onUserVoiceVolume,
                // reportLocalVideoStats and the remote-stats metrics rely on this value later.
                stateProvider.userId = params.userId
                eventHandler.onJoinChannelSuccess(
                    params.strRoomId, params.userId.toInt(),
                    result.toInt()
                )
                // The success metric is sent only if the id parsed and onJoinChannelSuccess
                // returned. Any exception in this block skips it.
                metricCollector.reportEnterRoomSucceeded(
                    params.userId, params.strRoomId, result
                )
            } catch (e: Exception) {
                Logger.get().e(
                    TAG, "onEnterRoom :: uid is not Integer type uid:" +
                        stateProvider.params.userId
                )
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        Logger.get().e(TAG, "onError Error Code :$errCode,$errMsg")

        // 麦克风或摄像头权限
        if (errCode == -1314 || errCode == -1317) {
            // Codes -1314 and -1317 go only to reportPermissionError and never reach
            // eventHandler.onError.
            reportPermissionError(errCode)
        } else {
            // Errors in this list also set connectionState to 1 before being forwarded. Any code
            // not listed leaves the connection state untouched.
            val connectionErrorCodes = intArrayOf(
                -3307,
                -3308,
                -3301,
                -3316,
                -3317,
                -3318,
                -3319,
                -3320,
                -100013,
                -100006,
                -100018
            )
            // A plain scan of the list. A match just sets the same value, so duplicates in the
            // list would be harmless.
            for (i in connectionErrorCodes.indices) {
                if (connectionErrorCodes[i] == errCode) {
                    stateProvider.connectionState = 1
                }
            }
            val rtcError = TrtcCodeMapper.mapErrorCode(errCode)
            eventHandler.onError(rtcError)
        }
        // report
        metricCollector.reportError(errCode, errMsg ?: "")
    }

    override fun onExitRoom(reason: Int) {
        Logger.get().i(TAG, "onExitRoom reason:$reason")
        // Clears isInRoom first, then hands the handler the last RtcStats stored by
        // reportTotalStats during statistics callbacks.
        stateProvider.isInRoom = false
        eventHandler.onLeaveChannel(stateProvider.rtcStats)
        // Only reason 1 additionally produces onConnectionStateChanged(5, 3).
        if (reason == 1) {
            eventHandler.onConnectionStateChanged(
                5,
                3
            )
        }
    }

    override fun onFirstAudioFrame(userId: String?) {
        Logger.get().i(TAG, "onFirstAudioFrame userId: $userId")
        // 等待第一帧音频耗时时间
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()

        // A null id sends nothing. A non-numeric id is logged and also sends nothing.
        if (userId != null) {
            try {
                eventHandler.onRemoteAudioStateChanged(
                    userId.toInt(),
                    2,
                    0,
                    elapsed
                )
            } catch (e: NumberFormatException) {
                Logger.get().e(
                    TAG, "onFirstAudioFrame :: uid is not Integer type uid:$userId, error: $e"
                )
            }
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        Logger.get().i(TAG, "onFirstVideoFrame userId: $userId streamType: $streamType width: $width height: $height")
        // Overwritten on every first frame, local or remote, so remote block metrics measure from
        // the latest one.
        firstVideoFrameElapsedTimestamp = System.currentTimeMillis()
        // 等待第一帧视频耗时时间
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()

        try {
            // A null or empty id is treated as the local stream, and its streamType is mapped to a
            // source type.
            if (!userId.isNullOrEmpty()) {
                // 远端用户
                eventHandler.onFirstRemoteVideoFrame(userId.toInt(), width, height, elapsed)
                // report sei
                val roomId = stateProvider.params.strRoomId
                // userId.toInt() is evaluated as an argument of the line above. If it throws, the
                // SEI room id and the first-frame metric are skipped as well.
                seiMetricCollector.setRoomId(roomId)
                // report metric
                metricCollector.reportFirstVideoFrame(userId, roomId)
            } else {
                // 本地用户
                val source = TrtcCodeMapper.mapSourceType(streamType)
                eventHandler.onFirstVideoSourceFrame(source, width, height, elapsed)
            }
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onFirstVideoFrame :: uid is not Integer type uid:$userId, error: $e")
        }
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        val uid: Int
        try {
            // A null id becomes uid 0. A non-numeric id is logged and the message is dropped.
            uid = userId?.toInt() ?: 0
        } catch (e: Exception) {
            Logger.get().e(TAG, "uid type error, message=${e.message}")
            return
        }
        eventHandler.onStreamMessage(uid, cmdID, message)
    }

    /**
     * SEI payloads are only handed to seiMetricCollector. A null id is passed as an empty string.
     */
    override fun onRecvSEIMsg(userId: String?, message: ByteArray?) {
        Logger.get().i(TAG, "onRecvSEIMsg userId: $userId, message size: ${message?.size}")
        // 收集 SEI 数据
        seiMetricCollector.onRecvSei(userId ?: "", message)
    }

    override fun onRemoteAudioStatusUpdated(
        userId: String?,
        status: Int,
        reason: Int,
        extraInfo: Bundle?
    ) {
        Logger.get().i(TAG, "onRemoteAudioStatusUpdated userId: $userId,status: $status,reason: $reason")
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()

        // Only statuses 0 and 1 are forwarded, as state 0 or 1. The reason is mapped through
        // TrtcCodeMapper; every other status is ignored.
        if (status == 0 || status == 1) {
            val state = if (status == 1) 1 else 0
            try {
                eventHandler.onRemoteAudioStateChanged(
                    userId?.toInt() ?: 0,
                    state,
                    TrtcCodeMapper.mapAudioStatusReason(reason),
                    elapsed
                )
            } catch (e: NumberFormatException) {
                Logger.get().e(TAG, "onRemoteAudioStatusUpdated :: uid is not Integer type uid:$userId")
            }
        }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        Logger.get().i(TAG, "onRemoteUserEnterRoom userId: $userId")
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()

        // The metric is sent before the id is parsed, so it still fires for ids that onUserJoined
        // would reject.
        metricCollector.reportRemoteUserEnter(userId ?: "", stateProvider.params.strRoomId)

        try {
            eventHandler.onUserJoined(userId?.toInt() ?: 0, elapsed)
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onRemoteUserEnterRoom :: uid is not Integer type uid:$userId")
        }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        Logger.get().i(TAG, "onRemoteUserLeaveRoom userId: $userId reason: $reason")
        // The id is parsed before the SEI check. A non-numeric id therefore skips the reset as
        // well.
        try {
            eventHandler.onUserOffline(
                userId?.toInt() ?: 0,
                TrtcCodeMapper.mapLeaveReason(reason)
            )
            // reset sei metric collector
            if (stateProvider.params.userId == userId) {
                // Resets the SEI collector only when the leaving id equals
                // stateProvider.params.userId.
                seiMetricCollector.reset()
            }
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onRemoteUserLeaveRoom :: uid is not Integer type uid:$userId")
        }
    }

    override fun onSendFirstLocalAudioFrame() {
        // Elapsed is measured from roomEnterStartTime, like the other first-frame callbacks. No
        // log line is written here.
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()
        eventHandler.onFirstLocalAudioFramePublished(elapsed)
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        Logger.get().i(TAG, "onSendFirstLocalVideoFrame streamType:$streamType")
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()
        eventHandler.onFirstLocalVideoFramePublished(TrtcCodeMapper.mapSourceType(streamType), elapsed)
    }

    override fun onSpeedTestResult(trtcResult: TRTCCloudDef.TRTCSpeedTestResult?) {
        // A null result reports neither quality nor probe result.
        if (trtcResult == null) {
            return
        }
        // 报告当前网络质量
        eventHandler.onLastmileQuality(trtcResult.quality)
        // 报告网络测速结果
        val result = SpeedTestResult()
        result.rtt = trtcResult.rtt
        // success maps to status 1 and failure to 3. rtt is copied unchanged.
        result.status = if (trtcResult.success) 1 else 3

        // Bandwidth is multiplied by 1000; for example, 2000 becomes 2 000 000.
        result.downLink.bandwidth = trtcResult.availableDownBandwidth * 1000
        result.downLink.jitter = trtcResult.downJitter
        // The loss rate is widened to Double and converted by LossRateConverter, the same way as
        // the uplink value below.
        result.downLink.lossRate = LossRateConverter.convert(trtcResult.downLostRate.toDouble())

        result.upLink.bandwidth = trtcResult.availableUpBandwidth * 1000
        result.upLink.jitter = trtcResult.upJitter
        result.upLink.lossRate = LossRateConverter.convert(trtcResult.upLostRate.toDouble())
        eventHandler.onLastmileProbeResult(result)
    }

    override fun onStartPublishMediaStream(taskId: String?, code: Int, message: String?, extraInfo: Bundle?) {
        // The TRTC code is passed as the streaming state, with the error fixed at 0. message and
        // extraInfo are not used.
        eventHandler.onRtmpStreamingStateChanged(taskId, code, 0)
    }

    override fun onStatistics(statics: TRTCStatistics?) {
        if (null == statics) {
            return
        }
        // The bitrates sum every local entry. Width, height, frame rate and sample rate come from
        // the last BIG-stream entry. For example, BIG with video 800 and SMALL with video 200
        // total 1000, with the resolution taken from BIG.
        var totalLocalAudioBitrate = 0
        var totalLocalVideoBitrate = 0
        var localStatistics: TRTCStatistics.TRTCLocalStatistics? = null
        val localStatisticsSize = statics.localArray.size
        for (i in 0 until localStatisticsSize) {
            totalLocalAudioBitrate += statics.localArray[i].audioBitrate
            totalLocalVideoBitrate += statics.localArray[i].videoBitrate
            if (statics.localArray[i].streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                // If no entry is a BIG stream, localStatistics stays null, and the two local
                // report methods only log and return.
                localStatistics = statics.localArray[i]
        }

        val remoteStatisticsSize = statics.remoteArray.size
        var totalRemoteAudioBitrate = 0
        var totalRemoteVideoBitrate = 0
        // Remote audio and video bitrates are summed over every remote entry for the totals.
        for (i in 0 until remoteStatisticsSize) {
            totalRemoteAudioBitrate += statics.remoteArray[i].audioBitrate
            totalRemoteVideoBitrate += statics.remoteArray[i].videoBitrate
        }
        // With no local entries both local reports are skipped, but reportTotalStats below still
        // runs.
        if (localStatisticsSize > 0) {
            // 视频相关统计数据
            reportLocalVideoStats(totalLocalVideoBitrate, localStatistics)
            // 音频相关统计数据
            reportLocalAudioStats(totalLocalAudioBitrate, localStatistics)
        }
        // 通话状态
        reportTotalStats(
            totalLocalAudioBitrate,
            totalRemoteAudioBitrate,
            totalLocalVideoBitrate,
            totalRemoteVideoBitrate,
            statics
        )
        // One try covers the whole loop. The first non-numeric remote id ends reporting for that
        // user and for every user after it. Each user's video stats go before their audio stats.
        try {
            for (i in 0 until remoteStatisticsSize) {
                // 远端用户视频统计数据
                reportRemoteVideoStats(i, statics)
                // 远端用户音频统计数据
                reportRemoteAudioStats(i, statics)
            }
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onStatistics :: uid is not Integer type")
        }
    }

    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        Logger.get().i(TAG, "onSwitchRole error code:$errCode, $errMsg")
        // On success the handler gets the old role and maxRole, and only then is role set to
        // maxRole. Reversing these two lines would pass maxRole twice.
        if (errCode == 0) {
            eventHandler.onClientRoleChanged(stateProvider.role, stateProvider.maxRole)
            stateProvider.role = stateProvider.maxRole
        } else {
            // On failure the handler gets 3 and the current role, and role is left unchanged.
            eventHandler.onClientRoleChangeFailed(
                3,
                stateProvider.role
            )
        }
    }

    override fun onTryToReconnect() {
        Logger.get().i(TAG, "onTryToReconnect")
        // Together with onConnectionRecovery (3) and the listed errors in onError (1), this keeps
        // connectionState current through a reconnect.
        stateProvider.connectionState = 2
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        Logger.get().i(TAG, "onUserAudioAvailable userId:$userId, available:$available")
        try {
            // TRTC's availability is inverted into the handler's mute flag.
            eventHandler.onUserMuteAudio(userId?.toInt() ?: 0, !available)
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onUserAudioAvailable :: uid is not Integer type uid:$userId")
        }
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        Logger.get().i(TAG, "onUserVideoAvailable userId: $userId available: $available")
        val elapsed = (System.currentTimeMillis() - stateProvider.roomEnterStartTime).toInt()

        try {
            // Both calls parse the same id. If it is not numeric, the first call throws and
            // neither event is sent.
            eventHandler.onRemoteVideoStateChanged(
                userId?.toInt() ?: 0,
                if (available) 1 else 0,
                0,
                elapsed
            )
            eventHandler.onUserMuteVideo(userId?.toInt() ?: 0, !available)
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onUserVideoAvailable :: uid is not Integer type uid:$userId")
        }
    }

    override fun onUserVideoSizeChanged(userId: String?, streamType: Int, newWidth: Int, newHeight: Int) {
        Logger.get().i(TAG, "onUserVideoSizeChanged userId: $userId,streamType: $streamType,newWidth: $newWidth,newHeight: $newHeight")
        // Only the SUB stream maps to the secondary camera source. Every other stream type is
        // reported as primary.
        val type = when (streamType) {
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB -> VideoSourceType.VIDEO_SOURCE_CAMERA_SECONDARY
            else -> VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY
        }
        try {
            eventHandler.onVideoSizeChanged(
                type,
                userId?.toInt() ?: 0,
                newWidth,
                newHeight,
                0
            )
        } catch (e: NumberFormatException) {
            Logger.get().e(TAG, "onUserVideoSizeChanged :: uid is not Integer type uid:$userId")
        }
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        // A null list counts as empty, and nothing is sent.
        val count = if (userVolumes != null) userVolumes.size else 0
        if (count > 0) {
            var realCount = 0
            // The array is sized to the full input. Entries with an empty id stay as default
            // UserVolume objects, and realCount only decides whether anything is sent.
            val result = Array(count) { UserVolume() }
            for (i in 0 until count) {
                val userId = userVolumes!![i].userId
                if (!TextUtils.isEmpty(userId)) {
                    // adapt to local user
                    try {
                        result[i].uid = if (TextUtils.equals(userId, stateProvider.userId)) 0 else userId.toInt()
                    } catch (e: NumberFormatException) {
                        Logger.get().e(TAG, "onUserVoiceVolume :: uid is not Integer type uid:$userId")
                        continue
                    }
                    realCount++
                    // Scales 0–100 to 0–255. For example, 50 gives 50 / 100f * 255 = 127.5, which
                    // toInt truncates to 127.
                    result[i].volume = (userVolumes[i].volume / 100f * 255).toInt()
                }
            }
            if (realCount > 0) {
                eventHandler.onAudioVolumeIndication(result, totalVolume)
            }
        }
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        Logger.get().i(TAG, "onWarning warningCode: $warningCode warningMsg: $warningMsg")
        // Only warning 1114 becomes a local video state change (primary, 3, 14). All other
        // warnings are only logged.
        if (warningCode == 1114) {
            eventHandler.onLocalVideoStateChanged(
                VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                3,
                14
            )
        }
    }

    fun reportPermissionError(errCode: Int) {
        // -1314 maps to 1 and any other code, including -1317, maps to 0.
        val permissionError = if (errCode == -1314) 1 else 0
        Logger.get().e(TAG, "permission error, error code:$errCode, agoraErrorCode:$permissionError")
        eventHandler.onPermissionError(permissionError)
    }

    fun reportAudioMixingState(state: Int, errorCode: Int) {
        // A direct pass-through. None of the listener callbacks here call it.
        eventHandler.onAudioMixingStateChanged(state, errorCode)
    }

    fun reportLocalAudioStats(
        totalLocalAudioBitrate: Int,
        localStatistics: TRTCStatistics.TRTCLocalStatistics?
    ) {
        if (null == localStatistics) {
            Logger.get().e(TAG, "reportLocalAudioStats is null")
            return
        }
        val localAudioStats = LocalAudioStats()
        // The bitrate is the sum over all local streams, while the sample rate comes only from the
        // BIG-stream entry.
        localAudioStats.bitrate = totalLocalAudioBitrate
        localAudioStats.sampleRate = localStatistics.audioSampleRate
        eventHandler.onLocalAudioStats(localAudioStats)
    }

    fun reportLocalVideoStats(
        totalLocalVideoBitrate: Int,
        localStatistics: TRTCStatistics.TRTCLocalStatistics?
    ) {
        if (localStatistics == null) {
            Logger.get().e(TAG, "reportLocalVideoStats is null")
            return
        }
        val stats = LocalVideoStats()
        stats.width = localStatistics.width
        stats.height = localStatistics.height
        // Same split as audio: the bitrate is the sum over all local entries, but the size and
        // frame rate come from the BIG stream only.
        stats.bitrate = totalLocalVideoBitrate
        stats.frameRate = localStatistics.frameRate

        // userId is filled only once stateProvider.userId is non-empty, which happens after a
        // successful onEnterRoom.
        if (stateProvider.userId.isNotEmpty()) {
            try {
                stats.userId = stateProvider.userId.toInt()
            } catch (e: NumberFormatException) {
                Logger.get().e(TAG, "reportLocalVideoStats :: uid is not Integer type uid:${stateProvider.userId}")
            }
        }

        eventHandler.onLocalVideoStats(VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, stats)
    }

    fun reportRemoteAudioStats(i: Int, statics: TRTCStatistics) {
        val remoteAudioStats = RemoteAudioStats()
        // The id is parsed first. A NumberFormatException stops this user's report before any
        // callback or metric and is caught in onStatistics.
        remoteAudioStats.userId = statics.remoteArray[i].userId.toInt()
        remoteAudioStats.jitterBufferDelay = statics.remoteArray[i].jitterBufferDelay.toDouble()
        remoteAudioStats.audioPacketLoss = statics.remoteArray[i].audioPacketLoss
        remoteAudioStats.audioSampleRate = statics.remoteArray[i].audioSampleRate
        remoteAudioStats.audioBitrate = statics.remoteArray[i].audioBitrate
        remoteAudioStats.audioTotalBlockTime = statics.remoteArray[i].audioTotalBlockTime
        remoteAudioStats.audioBlockRate = statics.remoteArray[i].audioBlockRate
        remoteAudioStats.point2PointDelay = statics.remoteArray[i].point2PointDelay

        // 补齐字段
        remoteAudioStats.audioLevel = -1
        // These fields have no TRTC source here and are set to -1, like audioLevel above.
        remoteAudioStats.audioChannels = -1
        remoteAudioStats.streamType = -1
        remoteAudioStats.timestamp = -1
        remoteAudioStats.receiveBytes = -1
        remoteAudioStats.frameCount = -1
        remoteAudioStats.sampleCount = -1
        remoteAudioStats.codecType = -1

        eventHandler.onRemoteAudioStats(remoteAudioStats)

        val selfId = stateProvider.userId
        val roomId = stateProvider.params.strRoomId
        // Time since the latest first video frame. For example, a frame at 100 000 and stats at
        // 160 000 give 60 000 ms.
        val elapsedTime = System.currentTimeMillis() - firstVideoFrameElapsedTimestamp
        // report
        metricCollector.reportRemoteAudioBlock(
            selfId, roomId, remoteAudioStats.audioBlockRate,
            remoteAudioStats.audioTotalBlockTime, elapsedTime
        )
        // The packet loss and delay metrics are sent after the handler callback and use the same
        // selfId and roomId.
        metricCollector.reportRemoteAudioPacketLoss(selfId, roomId, remoteAudioStats.audioPacketLoss)
        metricCollector.reportRemoteDelay(selfId, roomId, remoteAudioStats.point2PointDelay)
    }

    fun reportRemoteVideoStats(i: Int, statics: TRTCStatistics) {
        // 远端用户视频统计数据
        val remoteVideoStats = RemoteVideoStats()
        // Parsing the id first means a non-numeric id aborts before the handler or any metric is
        // called.
        remoteVideoStats.userId = statics.remoteArray[i].userId.toInt()
        remoteVideoStats.width = statics.remoteArray[i].width
        remoteVideoStats.height = statics.remoteArray[i].height
        remoteVideoStats.videoBitrate = statics.remoteArray[i].videoBitrate
        remoteVideoStats.videoPacketLoss = statics.remoteArray[i].videoPacketLoss
        remoteVideoStats.streamType = statics.remoteArray[i].streamType
        remoteVideoStats.videoTotalBlockTime = statics.remoteArray[i].videoTotalBlockTime
        remoteVideoStats.videoBlockRate = statics.remoteArray[i].videoBlockRate

        // 补齐字段
        remoteVideoStats.receiveBytes = -1
        // These fields have no TRTC source here and are set to -1, like receiveBytes above.
        remoteVideoStats.frameRate = -1
        remoteVideoStats.decodeFps = -1
        remoteVideoStats.jitterDelay = -1
        remoteVideoStats.timestamp = -1
        remoteVideoStats.quality = -1

        eventHandler.onRemoteVideoStats(remoteVideoStats)

        val selfId = stateProvider.userId
        val roomId = stateProvider.params.strRoomId
        // Computed the same way as in reportRemoteAudioStats, from
        // firstVideoFrameElapsedTimestamp.
        val elapsedTime = System.currentTimeMillis() - firstVideoFrameElapsedTimestamp
        // report
        metricCollector.reportRemoteVideoBlock(
            selfId, roomId, remoteVideoStats.videoBlockRate,
            remoteVideoStats.videoTotalBlockTime, elapsedTime
        )
        // Packet loss goes to metrics after the block report. Remote delay is reported only from
        // the audio path.
        metricCollector.reportRemoteVideoPacketLoss(selfId, roomId, remoteVideoStats.videoPacketLoss)
    }

    fun reportTotalStats(
        totalLocalAudioBitrate: Int,
        totalRemoteAudioBitrate: Int,
        totalLocalVideoBitrate: Int,
        totalRemoteVideoBitrate: Int,
        statics: TRTCStatistics
    ) {
        val rtcStats = RtcStats()
        // 以微秒为单位
        rtcStats.timestamp = ((System.currentTimeMillis() - stateProvider.roomEnterStartTime)
            .toInt()) * 1000
        rtcStats.appCpu = statics.appCpu.toDouble()
        rtcStats.systemCpu = statics.systemCpu.toDouble()
        rtcStats.rtt = statics.rtt
        rtcStats.remoteAudioBitrate = totalRemoteAudioBitrate
        rtcStats.localAudioBitrate = totalLocalAudioBitrate
        rtcStats.remoteVideoBitrate = totalRemoteVideoBitrate
        rtcStats.localVideoBitrate = totalLocalVideoBitrate
        // The totals add audio and video, for example 800 + 48 = 848 local.
        rtcStats.totalLocalBitrate = totalLocalVideoBitrate + totalLocalAudioBitrate
        rtcStats.totalRemoteBitrate = totalRemoteAudioBitrate + totalRemoteVideoBitrate
        rtcStats.receiveBytes = statics.receiveBytes.toInt()
        rtcStats.sendBytes = statics.sendBytes.toInt()
        // Remote entries plus one for the local user; two remote entries give 3.
        rtcStats.userCount = statics.remoteArray.size + 1
        // Stored before the callback, so a later onExitRoom passes the most recent stats to
        // onLeaveChannel.
        stateProvider.rtcStats = rtcStats

        eventHandler.onRtcStats(rtcStats)
    }
}
