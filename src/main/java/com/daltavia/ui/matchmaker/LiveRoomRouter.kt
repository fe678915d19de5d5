/*
 * Routes a request to create a live room to the screen or launcher that fits its room type. goLive
 * is the entry point: it resets entry and beauty state, records beauty settings, then dispatches
 * on LiveConfig.roomType either to a beauty preview or to one of the create methods, and at the
 * end removes any love-call float view. The family and video create methods check a chat limit,
 * build an intent for BaseLiveRoomActivity with room extras, save the room name, start the
 * activity and finish the caller. PK, love and chat rooms instead hand control to launchers whose
 * callbacks close the caller, open the room or record a click event.
 */
package com.daltavia.ui.matchmaker

import Bc.RoomType
import util.StringUtils
import Es.ChatLimitChecker
import Js.PkRoomLauncher
import Qg.VideoRoomMode
import storage.StorageManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.feature.live.open.bean.LiveConfig
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.beauty.BeautyPriviewActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.PreferenceUtils
import app.delegate.ActivityStateChecker
import fh.LiveEnterType
import app.bootstrap.ErrorCodeUtil
import fs.RoomMode
import hj.BeautyProcessorState
import live.gift.scene.LiveRoomHelper
import tracker.ActionTracker
import pa.Logger2
import app.overlay.FloatWindowHelper
import app.overlay.LoveCallFloatViewManager
import xq.Lazy
import zj.SensorsTracker
import zs.LiveCreateAction

object LiveRoomRouter {

    /**
     * Tag passed with every log line from this router, taken from the object's own class name.
     */
    private val className = javaClass.simpleName
    private val logger = Logger2.getLogger("feature:matchmaker")

    /**
     * Finishes the caller only when the callback reports isCall and the context is an Activity; a
     * non-Activity context is left untouched.
     */
    private fun finishActivityIfNeeded(context: Context, isCall: Boolean, data: Any?) {
        if (isCall && context is Activity) {
            context.finish()
        }
    }

    /**
     * Closes any beauty preview that is open and not already finishing, then, only when isCall is
     * set and data is a MelveRenRoom, opens that room from whatever activity is now on top.
     */
    private fun closeBeautyPreview(isCall: Boolean, data: Any?) {
        var beautyPriviewActivity = ActivityStateChecker.findActivity(BeautyPriviewActivity::class.java)
        if (beautyPriviewActivity != null && !beautyPriviewActivity.isFinishing) {
            beautyPriviewActivity.finish()
        }
        if (isCall && data is MelveRenRoom) {
            val topActivity = ActivityStateChecker.getTopActivity()
            LiveRoomHelper.openRoom(topActivity, data)
        }
    }

    /**
     * Runs only when the launcher returns a non-null room: it finishes the caller, sends a click
     * event labelled by channel, and for PK audio rooms stores the room name under
     * last_audio_room_name.
     */
    private fun trackPkRoomClick(context: Context, pkChannel: String, config: LiveConfig?, data: PkLiveRoom?) {
        data?.apply {
            if (context is Activity) {
                context.finish()
            }
            // The label defaults to the video PK text for channel "110" or any other value; "111"
            // and "113" override it, matching the channels chosen in createPkVideoRoom.
            var content = "视频PK单人直播间"
            if (pkChannel == "111") {
                content = "语音PK单人直播间"
            } else if (pkChannel == "113") {
                content = "视频演播室"
            }
            SensorsTracker.apply {
                track("mutual_click_template", SensorsModel.build()
                        .mutual_click_type("点击")
                        .mutual_object_type("member")
                        .mutual_click_refer_page(this.currentPage) // 设置跳转来源页面名
                        .element_content(content)
                        .mutual_click_is_success(true)
                        .mutual_object_ID(room_id)// 设置目标用户ID
                )
            }
            // config.roomName relies on the null-safe roomType comparison, which is true only when
            // config is non-null.
            if (config?.roomType == RoomType.PK_AUDIO_ROOM) {
                PreferenceUtils.putString(
                        context,
                        "last_audio_room_name",
                        config.roomName
                )
            }
        }
    }

    /**
     * Only roomType is read from config: LOVE_VIDEO_PRIVATE selects the private mode value, while
     * every other type, including LOVE_AUDIO_PRIVATE, gets the default value.
     */
    fun createLoveRoom(context: Context, config: LiveConfig) {
        FloatWindowHelper.fetchRoomById(
            if (config.roomType == RoomType.LOVE_VIDEO_PRIVATE) RoomMode.getPrivateValue() else RoomMode.getDefaultValue()
        ) { isCall, data -> closeBeautyPreview(isCall, data) }
    }

    fun createFamilyRoom(context: Context, config: LiveConfig?) {
        logger.i(className, "createFamilyRoom ::")
        // A true result from the chat limit check stops creation before any intent is built or any
        // preference is written.
        if (ChatLimitChecker.checkAction(LiveCreateAction.CREATE_LIVE)) {
            return
        }
        val intent = Intent(context, BaseLiveRoomActivity::class.java).apply {
            putExtra(
                "live_room_ext",
                VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CUPID_OPEN.getValue())
            )
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
        // REORDER_TO_FRONT brings an existing room activity forward instead of stacking a new one.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        config?.apply {
            intent.putExtra("video_category", category)
        }
        // The name is stored even when config is null, in which case a null value is passed.
        PreferenceUtils.putString(context, "pref_family_room_name", config?.roomName)
        context.startActivity(intent)
        // The caller is finished after the room starts, so back navigation from the room does not
        // return to it.
        if (context is Activity) {
            context.finish()
        }
    }

    fun createVideoRoom(context: Context, config: LiveConfig?) {
        logger.i(className, "createVideoRoom ::")
        if (ChatLimitChecker.checkAction(LiveCreateAction.CREATE_LIVE)) {
            return
        }
        // Helper state is cleared before the new video room starts.
        LiveRoomHelper.clearState()
        val intent = Intent(context, BaseLiveRoomActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        config?.apply {
            // Blank names are not sent, so the extra stays absent.
            if (!StringUtils.isBlank(roomName)) {
                intent.putExtra("video_name", roomName)
            }
            intent.putExtra(
                "live_room_ext",
                VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CUPID_OPEN.getValue())
            )
            // Mode example: PRIVATE_VIDEO_TYPE gives THREE_VIDEO_PRIVATE; NORMAL_VIDEO_TYPE with
            // category "party" gives THREE_MEETING, and without that category it gives
            // THREE_VIDEO.
            intent.putExtra(
                "open_video_mode",
                when (roomType) {
                    RoomType.PRIVATE_VIDEO_TYPE -> VideoRoomMode.THREE_VIDEO_PRIVATE.getCode()
                    RoomType.AUDIO_PRIVATE_TYPE -> VideoRoomMode.THREE_AUDIO_PRIVATE.getCode()
                    else -> if (category == "party") VideoRoomMode.THREE_MEETING.getCode() else VideoRoomMode.THREE_VIDEO.getCode()
                }
            )
        }
        // Unlike the family room, the name goes to the primary store rather than to
        // PreferenceUtils, under last_video_room_name.
        StorageManager.getPrimaryStore().putString("last_video_room_name", config?.roomName)
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    fun createPkVideoRoom(context: Context, config: LiveConfig?) {
        logger.i(className, "createPkVideoRoom ::")
        val pkChannel: String
        // Channel mapping: PK_AUDIO_ROOM gives "111", PK_VIDEO_HALL_ROOM gives "113", and
        // PK_VIDEO_ROOM, a null config or any other type gives "110".
        when (config?.roomType) {
            RoomType.PK_AUDIO_ROOM -> {
                pkChannel = "111"
            }
            RoomType.PK_VIDEO_HALL_ROOM -> {
                pkChannel = "113"
            }
            else -> {
                pkChannel = "110"
            }
        }
        // The launcher's callback receives the created room, which may be null, and
        // trackPkRoomClick does nothing when it is null.
        PkRoomLauncher.launch(context, pkChannel, config?.roomName) { room ->
            trackPkRoomClick(
                context,
                pkChannel,
                config,
                room
            )
        }
    }

    fun createChatRoom(context: Context, config: LiveConfig?) {
        // The completion callback finishes the caller only when isCall is true.
        Lazy.start(context, config) { isCall: Boolean, data: Any? ->
            finishActivityIfNeeded(
                context,
                isCall,
                data
            )
        }
    }

    /**
     * Records a /feature/live/create event with the room type, the processor type, the processor
     * status and the stored beauty parameters.
     */
    fun trackBeautyParams(config: LiveConfig?) {
        val bytePreference = StorageManager.getPrimaryStore().getString("bytedancebeauty_effect_params")
        // Key choice: LOVE_VIDEO_PRIVATE uses the one-to-one scene prefix; PK video, PK hall or
        // the party category use the party scene prefix; any other case gives an empty key.
        val key =
            if (config?.roomType == RoomType.LOVE_VIDEO_PRIVATE) "${ErrorCodeUtil.Scene.ONE2ONE_ROOM.getValue()}beauty_effect_params" else if (config?.roomType == RoomType.PK_VIDEO_ROOM || config?.roomType == RoomType.PK_VIDEO_HALL_ROOM || config?.category == "party") "${ErrorCodeUtil.Scene.PARTY_ROOM.getValue()}beauty_effect_params" else ""
        val beautyForPagePreference = StorageManager.getPrimaryStore().getString(key)
        ActionTracker.getTracker().track("/feature/live/create") {
            put("room_type", config?.roomType?.toString() ?: "")
            put("processor_type", config?.processorType ?: "")
            put("bytedance_processor_status", BeautyProcessorState.getStatus().toString())
            // For the bytedance processor only the bytedance preference is sent, even when it is
            // null and a page preference exists; other processors send the page preference when it
            // is present.
            if (config?.processorType == "bytedance") {
                bytePreference?.also {
                    put("beauty_params", bytePreference)
                }
            } else if (beautyForPagePreference != null) {
                put("beauty_params", beautyForPagePreference)
            }
        }
    }

    @JvmStatic
    fun goLive(context: Context, config: LiveConfig?) {
        logger.i(className, "goLive :: config = $config")
        // Both resets run before trackBeautyParams, so the processor status it records is read
        // after the reset.
        LiveEnterType.clear()
        BeautyProcessorState.reset()
        trackBeautyParams(config)
        when (config?.roomType) {
            // Video and private rooms open the beauty preview when beautyPreview is set; otherwise
            // the room is created directly.
            RoomType.NORMAL_VIDEO_TYPE, RoomType.PRIVATE_VIDEO_TYPE, RoomType.AUDIO_PRIVATE_TYPE ->
                if (config.beautyPreview) { // 开启美颜预览后跳转美颜预览页
                    BeautyPriviewActivity.start(context, config)
                } else {
                    createVideoRoom(context, config)
                }

            RoomType.PK_VIDEO_ROOM, RoomType.PK_VIDEO_HALL_ROOM ->
                if (config.beautyPreview) { // 开启美颜预览或视频演播室后跳转美颜预览页
                    BeautyPriviewActivity.start(context, config)
                } else {
                    createPkVideoRoom(context, config)
                }
            RoomType.PK_AUDIO_ROOM -> { //语音房不需要预览
                createPkVideoRoom(context, config)
            }
            RoomType.LOVE_VIDEO_PRIVATE, RoomType.LOVE_AUDIO_PRIVATE -> {
                createLoveRoom(context, config)
            }
            RoomType.FAMILY_THREE_ROOM, RoomType.FAMILY_SIX_ROOM, RoomType.FAMILY_ACCOMPANY -> {
                createFamilyRoom(context, config)
            }
            RoomType.SEVEN_BLIND_DATE_TYPE, RoomType.SEVEN_SWEET_HEART, RoomType.SEVEN_PEOPLE_TRAIN, RoomType.SONG_AUDIO_TYPE -> // 对话房
                createChatRoom(context, config)
            else -> {
                // Unknown or null room types log and return before the float view cleanup, so an
                // existing love-call float view is kept.
                logger.e(className, "goLive :: error, unknown romType ${config?.roomType}")
                return
            }
        }
        // 删除浮球
        if (LoveCallFloatViewManager.hasFloatView()) {
            // Any love-call float view is destroyed once a room route has been taken, and a toast
            // is shown to the user.
            LoveCallFloatViewManager.destroy()
            ToastUtil.show("您正在通话邀请中，已自动取消")
        }
    }

}
