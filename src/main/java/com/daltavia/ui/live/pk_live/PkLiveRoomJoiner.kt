/*
 * Decides how to enter a PK live room and then opens it. joinRoom first checks whether entry is
 * blocked. It then either opens the room straight away or asks PkLiveRepository to join and opens
 * the room object the server returns. startLiveRoomActivity either switches a BaseLiveRoomActivity
 * that is already open or starts a new one. trackJoinResult and trackMutualClick run after the
 * join request succeeds or fails, posting an EventBusManager action and an analytics click event.
 */
package com.daltavia.ui.live.pk_live

import analytics.EventBuilder
import com.daltavia.event.EventBusManager
import app.pklive.request.PkLiveRepository
import analysis.AnalysisService
import app.delegate.ActivityStateChecker
import activities.ActivityUtils
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.message.bean.ActionEvent
import util.StringUtils
import liveroom.LiveRoomProvider
import me.daltavia.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import service.ServiceLocator

class PkLiveRoomJoiner : LiveRoomProvider<PkLiveRoom> {
    override fun joinRoom(
        context: Context?,
        room: PkLiveRoom?,
        extensionParam: VideoRoomExt?
    ) {
        //组织进房
        val isNeedBlock = ActivityUtils.isNeedBlock(context)
        // Entry is refused when interceptOnStage is true or null, and also when extensionParam
        // itself is null; only an explicit false lets a blocked context carry on.
        if (isNeedBlock && (extensionParam?.interceptOnStage != false)) {
            ToastUtil.showToast(R.string.join_room_blocked_toast)
            return
        }
        // directJoinRoom skips the server join request and all its tracking, and opens the room
        // with the object the caller passed in.
        if (extensionParam?.directJoinRoom == true) {
            startLiveRoomActivity(
                context = context,
                liveRoom = room,
                extensionParam = extensionParam
            )
            return
        }
        val liveShareExtras = extensionParam?.liveShareExtras
        // On success the callback gets the server's room object, copies the non-empty entry fields
        // from extensionParam onto it and opens that object, not the room passed in.
        PkLiveRepository(context = context).joinRoom(
            room?.room_id,
            2,
            extensionParam?.roomType,
            shareMember = liveShareExtras?.share_member,
            anchorMember = liveShareExtras?.anchor_member,
            joinRoomSource = liveShareExtras?.join_room_source,
            onSuccess = {
                if (!StringUtils.isEmpty(extensionParam?.recomId)) {
                    it.recom_id = extensionParam?.recomId
                }
                if (!StringUtils.isEmpty(extensionParam?.liveEnterRoomType)) {
                    it.enterRoomType = extensionParam?.liveEnterRoomType
                }
                if (!StringUtils.isEmpty(extensionParam?.enterRoomUuid)) {
                    it.enterRoomUuid = extensionParam?.enterRoomUuid
                }
                if (extensionParam?.liveRoomEnterIndex != null) {
                    it.enterRoomIndex = extensionParam?.liveRoomEnterIndex
                }
                startLiveRoomActivity(context, it, extensionParam)
                if (it.room_id == null) {
                    trackJoinResult(extensionParam?.isNotifyJoinResult)
                }
                trackMutualClick(room?.room_id, true, extensionParam?.pkSource)
            }, onFail = { apiResult, errorMsg ->
                trackJoinResult(extensionParam?.isNotifyJoinResult)
                var msg = errorMsg
                if (StringUtils.isEmpty(msg)) {
                    msg = apiResult?.error
                }
                ToastUtil.showToast(msg)
                trackMutualClick(room?.room_id, false, extensionParam?.pkSource)
            })
    }


    /**
     * Does nothing when context is null. If a BaseLiveRoomActivity is on ActivityStateChecker,
     * switchLiveRoom gives it the new room and the Intent only brings it to the front with no
     * extras. Otherwise a new Intent carries the room and the extension.
     */
    fun startLiveRoomActivity(context: Context?, liveRoom: BaseLiveRoom?, extensionParam: VideoRoomExt?) {
        if (context != null) {
            //已有直播房间, 就switch
            if (ActivityStateChecker.findActivity(BaseLiveRoomActivity::class.java) != null) {
                val activity: Activity? = ActivityStateChecker.findActivity(BaseLiveRoomActivity::class.java)
                if (activity != null) {
                    val baseLiveRoomActivity: BaseLiveRoomActivity = activity as BaseLiveRoomActivity
                    baseLiveRoomActivity.switchLiveRoom(liveRoom, extensionParam)
                }
                val intent = Intent(context, BaseLiveRoomActivity::class.java)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                val intent = Intent(context, BaseLiveRoomActivity::class.java)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(BaseLiveRoomActivity.liveRoomKey(), liveRoom)
                if (extensionParam != null) {
                    // callBack is cleared before the extension goes into the Intent, so the
                    // activity receives it without the callback; this also changes the caller's
                    // own object.
                    extensionParam.callBack = null
                    intent.putExtra("live_room_ext", extensionParam)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Posts only when the flag is explicitly true; null or false posts nothing.
     */
    fun trackJoinResult(isNotifyJoinResult: Boolean?) {
        if (isNotifyJoinResult == true) {
            val event = ActionEvent()
            event.mAction = 6 //进房闭环
            EventBusManager.post(event)
        }
    }

    fun trackMutualClick(roomId: String?, isSuccess: Boolean, feedStatEvent: String?) {
        // feedStatEvent, which joinRoom passes as pkSource, is both the gate and the element
        // content; nothing is tracked when it is null or empty.
        if (!StringUtils.isEmpty(feedStatEvent)) {
            val analysisService = ServiceLocator.getService(AnalysisService::class.java)
            analysisService?.track(
                EventBuilder(
                    "mutual_click_template"
                ).put("mutual_object_type", "member")
                    .put("\$element_content", feedStatEvent)
                    .put("mutual_click_type", "点击")
                    .put("mutual_click_is_success", isSuccess)
                    .put("mutual_object_ID", roomId)
            )
        }
    }
}
