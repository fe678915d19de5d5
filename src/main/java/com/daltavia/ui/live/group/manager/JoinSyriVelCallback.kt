/*
 * Result callback for entering the NIM chat room behind a small team, where each outcome updates
 * the top error bar, the chat listener and the manager's enter-result report. Exceptions and
 * failure codes show an error, report JOIN_CHAT_ROOM_FAIL and log an APM record with code "1".
 * Success clears the error bar, then either handles a stored kick-out by leaving the room or asks
 * the manager to continue with its join step. The companion helpers fill the HashMap that each
 * trackApmMonitor lambda receives as this.
 */
package com.daltavia.ui.live.group.manager

import app.api.ApiResultHandler
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import enter.EnterFailReason
import imdata.ImCallbackData
import callback.ResultCallback
import ktv.GameState
import livegroup.isEmpty
import me.daltavia.R
import monitor.TopErrorMsg
import zj.SensorsTracker
import tracker.ActionTracker
import java.util.HashMap

/**
 * 加入语音直播间
 */
class JoinSyriVelCallback(
    private val team: SyriVel,
    private val manager: LiveGroupManager,
    private val nimRoomId: String,
    private val form: String,
    private val lastRoomID: String
) : ResultCallback<ImCallbackData> {

    override fun onException(exception: Throwable?) {
        LogUtils2.log(manager.TAG, "joinSyriVelRoom-用户加入聊天室错误，exception message：${exception?.message}")
        // The user-facing suffix comes from ApiResultHandler; with a null exception it is empty
        // and the top bar text becomes "ex:null".
        val errorMsg = if (exception != null) ApiResultHandler.getExceptionText(manager.context, "", exception) else ""
        TopErrorMsg.builder.attach(manager.context!!)
            .show(TopErrorMsg.Type.SMALL_TEAM, TopErrorMsg.Scene.NIM, "ex:${exception?.message}")
        val context = manager.context
        // The error string resource is the prefix; if context is null, only the exception text
        // remains.
        val loadingMsg = (context?.getString(R.string.live_join_chat_error) ?: "") + errorMsg
        manager.getChatListener()?.showTopErrorMsg(
            GameState(
                loadingMsg,
                GameState.Error.Scene.NIM
            ), true
        )
        // Reports the failed entry to the manager, tagged JOIN_CHAT_ROOM_FAIL with the small team
        // id.
        manager.sendEnterResultWithDefaults(
            false,
            EnterFailReason.JOIN_CHAT_ROOM_FAIL,
            team.small_team_id
        )
        // 网易云信监控
        ActionTracker.getInstance().trackApmMonitor(
            "nim_monitor", "enter_room_code", "1"
        ) {
            // Code "1" marks a failed entry; msg falls back to "unkown" when the exception or its
            // message is null.
            trackJoinException(exception, team, this)
        }
    }

    override fun onFailed(code: Int) {
        LogUtils2.log(manager.TAG, "joinSyriVelRoom-用户加入聊天室失败，错误码：$code")
        // getFailureText maps the code to display text, and the assertion below expects a text for
        // every code that reaches here.
        val errorMsg = LiveRouter.getFailureText(code)
        TopErrorMsg.builder.attach(manager.context!!)
            .show(TopErrorMsg.Type.SMALL_TEAM, TopErrorMsg.Scene.NIM, errorMsg!!)
        // Passes the raw code on to the manager's own error display.
        manager.runShowError(code)
        // 网易云信监控
        ActionTracker.getInstance().trackApmMonitor(
            "nim_monitor", "enter_room_code", "1"
        ) {
            trackJoinFailure(errorMsg, team, this)
        }
        // Unlike onException, the failure result is reported after the APM record rather than
        // before it.
        manager.sendEnterResultWithDefaults(
            false,
            EnterFailReason.JOIN_CHAT_ROOM_FAIL,
            team.small_team_id
        )
    }

    override fun onSuccess(param: ImCallbackData) {
        // Reports the entry with the chat room and small team ids before the kick-out check, so
        // the report goes out even when the user is then found kicked.
        LiveRouter.reportEnterRoom(2, team.chat_room_id, team.small_team_id, 0)
        LogUtils2.log(manager.TAG, "joinSyriVelRoom-用户加入聊天室成功，房间ID：${team.chat_room_id}")
        // A successful join clears any NIM error left on the bar by an earlier failed attempt.
        manager.context?.let { context ->
            TopErrorMsg.builder.attach(context)
                .clear(TopErrorMsg.Type.SMALL_TEAM, TopErrorMsg.Scene.NIM)
        }
        // 处理被提出
        if (!isEmpty(manager.syriVelHolder) && KickoutEvent.isMeKickedOut(
                manager.context,
                team.chat_room_id
            )
        ) {
            // Reached only when the holder is non-empty and a stored kick-out record exists for
            // team.chat_room_id.
            val context = manager.context!!
            val loadingMsg = context.getString(R.string.video_have_been_kickout)
            manager.showToast(loadingMsg)
            manager.getChatListener()?.setLoadingText(loadingMsg, true)
            // The kick-out time is looked up by nimRoomId, while the check above used
            // team.chat_room_id.
            val kickOutTime = KickoutEvent.getKickoutTime(manager.context, nimRoomId)
            manager.sendEnterResultWithDefaults(
                false,
                EnterFailReason.KICKED_OUT,
                team.small_team_id
            )
            // 神策埋点
            SensorsTracker.EventTracker.track(
                "kickout_room_checked_yes",
                SensorsJsonObject.build()
                    .put("kickout_room_type", KickoutEvent.SMALL_TEAM_ROOM)
                    .put("kickout_room_id", team.small_team_id)
                    .put("kickout_nim_room_id", nimRoomId)
                    .put("kickout_room_time", kickOutTime)
                    .put("kickout_room_check_time", System.currentTimeMillis())
            )
            // Exits the chat room last, once the toast, the result report and the tracking event
            // have been sent.
            manager.getChatListener()?.exitChatRoom(false, true)
        } else {
            // Non-kicked path: asks the manager to run its delayed join with zero delay and clears
            // the loading text.
            manager.postDelayedJoin(0L)
            manager.getChatListener()?.setLoadingText(null, false)
            // Only the non-kicked path reports a successful entry, with the form and the last room
            // id; the kick-out branch has already reported KICKED_OUT.
            manager.sendEnterResultWithDefaults(true, null, null, form, lastRoomID)
        }
        // 网易云信监控
        ActionTracker.getInstance().trackApmMonitor(
            "nim_monitor", "enter_room_code", "0"
        ) {
            // Code "0" marks a successful entry in the same nim_monitor record.
            trackJoinSuccess(team, this)
        }
    }

    companion object {
        /**
         * 加入语音房失败埋点
         */
        private fun trackJoinFailure(msg: String, team: SyriVel, map: HashMap<String, String>) {
            // The message is the text from getFailureText, and a missing team id becomes an empty
            // string.
            map["msg"] = msg
            map["room_id"] = team.small_team_id ?: ""
            map["scene"] = TopErrorMsg.Scene.NIM.toString()
        }

        /**
         * 加入语音房成功埋点
         */
        private fun trackJoinSuccess(team: SyriVel, map: HashMap<String, String>) {
            map["msg"] = "success"
            map["room_id"] = team.small_team_id ?: ""
            map["scene"] = TopErrorMsg.Scene.NIM.toString()
        }

        /**
         * 加入语音房出错埋点
         */
        private fun trackJoinException(
            exception: Throwable?,
            team: SyriVel,
            map: HashMap<String, String>
        ) {
            // Unlike the other helpers, missing values here fall back to the literal "unkown".
            map["msg"] = exception?.message ?: "unkown"
            map["room_id"] = team.small_team_id?.toString() ?: "unkown"
            map["scene"] = TopErrorMsg.Scene.NIM.toString()
        }
    }
}
