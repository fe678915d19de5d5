/*
 * Enters a live room and fans the result out to the view model's flows, tracking and reporting.
 * Pre-entry room info from the optional ext is emitted first, then the repo's enterLiveRoom call
 * decides the branch by its AudienceListState. On Open, the room is seeded, a mode-switch event
 * may be posted, and room state is initialised. The party-room auto mic apply is launched,
 * channels are joined, permission flags are derived from KTV and config values, and a join action
 * and mic sync follow. Closed and Error only log and report, and Error also tracks the failure.
 */
package app.liveroom2

import app.errors.RoomMode
import com.obrovan.core.liveroom.config.ConfigProvider
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import com.obrovan.core.liveroom.ui.switchmode.EventSwitchMode
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import events.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ktv.AudienceListState
import logging.LoggerFactory
import report.AliPayRepo
import core.LiveConfig2
import roomconfig.RoomConfig
import roomutils.LiveRoomUtils
import util.StringUtils

/**
 * 进房间
 */
internal suspend fun CoroutineScope.EnterRoomCoroutine(
    ext: EnterRoomExt?,
    room: LiveRoom?,
    vm: LiveRoomViewModel,
    mode: Int,
    roomId: Long,
    liveId: Long
) {

    //房间信息回调
    ext?.presenter?.let { vm.presenterFlow.emit(it) }
    // The enter type and uuid default to empty strings when ext is null. enterRoomFlow always
    // receives the room, but liveRoomFlow gets it only for a non-private entry with a non-empty
    // presenter id.
    room?.also { value ->
        value.enterRoomType = ext?.enterType ?: ""
        value.enterRoomUuid = ext?.enterRoomUuid ?: ""
        vm.enterRoomFlow.emit(value)
        if (ext == null || !ext.isPrivate) {
            if (!StringUtils.isEmpty(ext?.presenter?.id)) {
                value.presenterId = ext?.presenter?.id
                vm.liveRoomFlow.emit(value)
            }
        }
    }

    var chatRoomId: String? = null
    val config = vm.liveV3Configuration
    // A chat room id is passed only when enter_im is 1. It prefers ext's id and falls back to the
    // room's imRoomId; otherwise it stays null.
    if (config?.live_room_preload_config?.enter_im == 1) {
        chatRoomId = ext?.chatRoomId ?: room?.imRoomId
    }
    val ret: AudienceListState =
        vm.roomRepo.enterLiveRoom(mode, roomId, liveId, ext, chatRoomId) //这个请求是要进房间，在这里进行

    // Counted down before the result is inspected, so waiters are released on Open, Closed and
    // Error alike.
    vm.readyLatch.countDown()

    if (ret is AudienceListState.Open) {
        val liveRoom = ret.room
        if (liveRoom == null) { //房间信息为空时不再继续
            LoggerFactory.getLogger().w(vm.TAG, "enterLiveRoom :: Open, liveRoom is null")
            return
        }
        LoggerFactory.getLogger().v(vm.TAG, "enterLiveRoom :: Open : liveRoom = $liveRoom")

        // Keeps a room already emitted from the pre-entry info instead of replacing it.
        if (vm.liveRoomFlow.value == null) {
            vm.liveRoomFlow.emit(liveRoom)
        }

        // Either match posts the switch event. For example, a mode-switch-capable room entered
        // with the switch-mode room type qualifies. A null ext never does.
        val is300 =
            (liveRoom.liveMode == RoomMode.THREE_MEETING.value && ext?.roomType == EnterRoomExt.threeMeetingRoomType())
                    || (LiveRoomUtils.supportsModeSwitch(liveRoom) && ext?.roomType == EnterRoomExt.switchModeRoomType())
        if (is300) {
            val eventMode = EventSwitchMode()
            eventMode.setRoomId(liveRoom.legacyRoomId)
            eventMode.setNewRoomId(liveRoom.roomId.toString())
            eventMode.setLiveId(liveRoom.liveId.toString())
            eventMode.setMode(LiveRoomUtils.getRoomModeValue(liveRoom).toString())
            EventDispatcher.getInstance().post(eventMode)
        }

        AliPayRepo.report(
            AliPayRepo.openEvent(),
            ret.room
        )
        vm.trackRepo.track("/feature/live/action/enter_room") { map ->
            map["result"] = "success"
            map["mode"] = "${liveRoom.mode}"
            map["room_id"] = "${liveRoom.roomId}"
            map["live_id"] = "${liveRoom.liveId}"
            map["legacy_room_id"] = liveRoom.legacyRoomId
            map["chat_room_id"] = liveRoom.imRoomId
            map["channel_id"] = liveRoom.rtcChannelId
            map["use_local_data_source"] = "${LiveConfig2.getInstance().isUseLocalDataSource()}"
            map["new_room"] = "true"
        }
        // Runs after the success tracking and before the local seat is read and channels are
        // joined.
        vm.initRoomState(isEnterRoomInit = true, from = "enterLiveRoom")

        val localSeat = vm.userRepo.localSeat()
        // 派对房间模式下，进房后自动申请上麦
        if (liveRoom.mode == 114) {
            // Launched as a child coroutine so the auto apply does not hold up joining channels.
            // It is skipped when an unmuted audience mic already exists.
            if (!vm.hasUnmutedAudienceAudioMic()) {
                launch {
                    vm.enterRoomWrapper(
                        localSeat.member.memberKey,
                        liveRoom,
                        "auto_apply_when_enter_party_room"
                    )
                }
            }
        }

        // Receives this scope, so the join work lives under the same coroutine scope as entry.
        vm.joinChannels(
            this,
            liveRoom.rtcChannelId,
            liveRoom.imRoomId
        )

        val jn_enable = vm.isKtvEnabled()
        val anchorId = vm.currentMember().id
        val categoryT = RoomConfig.get(anchorId, RoomConfig.Field.CATEGORY.key)
        var categoryT2 = categoryT?.trim()?.toString()
        // The float label needs KTV enabled and a non-empty category from RoomConfig that the
        // video_ktv_config list contains.
        val isKTVAbGive =
            vm.isKtvEnabled() && !StringUtils.isEmpty(categoryT2) &&
                    ConfigProvider.getV3Configuration()?.video_ktv_config?.contains(categoryT2) == true
        val jn_propSet_enable = jn_enable
        val isOn = vm.liveV3Configuration?.prop_setting?.on == 1
        // Props entrance needs both KTV enabled and prop_setting.on equal to 1.
        val isShowPropsEntrance = jn_propSet_enable && isOn

        // AEC is allowed only when KTV is off and the room does not disallow it. So with KTV on,
        // AEC is always false.
        val jn_can_use_aec = !jn_enable && !LiveRoomUtils.disallowsAec(liveRoom)
        // The presenter's own tools: the member holds the room's host mic, as isPresenter() decides (the seats so far).
        val isRoomPresenter = vm.isPresenter()
        val setting = PermissionControlState(
            allowedArousalPark = false,
            allowedAEC = jn_can_use_aec,
            allowedConnectVideoKTV = jn_enable,//可以连麦看KTV
            allowedVideoPip = jn_enable,
            allowedVideoKtv = jn_enable,//视频ktv
            allowedVideoKtvSetManager = jn_enable,
            allowedChooseVideo = jn_enable,
            allowedShowFloatLabel = isKTVAbGive,
            allowedProps = isShowPropsEntrance,
            beautySwitch = liveRoom.beautySwitch,
            laughter = isRoomPresenter,
            noTalk = isRoomPresenter,
            // Guess: the flow card is a prop, so its tool shows for the presenter while props are on.
            flowCardEntrance = isRoomPresenter && isOn,
            // Guess: the live link is the presenter's, as the other presenter tools.
            livelink = isRoomPresenter,
        )

        vm.permissionStateFlow.emit(setting)

        // 有嘉宾麦位时，按本人性别取对应嘉宾的 memberKey
        val targetId = if (LiveRoomUtils.hasGuestSeats(liveRoom)) {
            // A sex of 0 targets the female guest, and any other value targets the male guest. A
            // missing guest or no guest seats gives an empty target.
            if (vm.userRepo.localSeat().member.sex == 0) {
                vm.femaleGuest()?.member?.memberKey ?: ""
            } else {
                vm.maleGuest()?.member?.memberKey ?: ""
            }
        } else {
            ""
        }
        // Sent after permissions are published, carrying the chosen guest key or an empty string.
        vm.memberActionRepo.sendAction(liveRoom, "join", targetId, vm.currentMember().id)

        vm.syncMicState()
        // The room's seats are read now: the presenter's tools follow its host mic.
        val isHostNow = vm.isPresenterIn(vm.liveRoomRepo.getMemberListFlow().first())
        if (isHostNow != isRoomPresenter) {
            vm.permissionStateFlow.emit(setting.copy(laughter = isHostNow, noTalk = isHostNow, flowCardEntrance = isHostNow && isOn, livelink = isHostNow))
        }

        // Emits the sender id with the sex of their current mic seat, or 0 when the sender is not
        // on a seat in micSeatsFlow.
        if (!StringUtils.isEmpty(ext?.fromWhoId)) {
            val fromWhoId = ext?.fromWhoId ?: ""
            val fromWhoSeat = vm.micSeatsFlow.value.firstOrNull { it.member.memberKey == ext?.fromWhoId }
            vm.fromWhoFlow.emit(Pair(fromWhoId, fromWhoSeat?.member?.sex ?: 0))
        }
    } else if (ret is AudienceListState.Closed) {
        // A closed room only logs and reports. No flows, state or channels are touched.
        LoggerFactory.getLogger().w(vm.TAG, "enterLiveRoom :: closed : ret = $ret")
        AliPayRepo.report(
            AliPayRepo.closedEvent(),
            ret.room
        )
    } else if (ret is AudienceListState.Error) {
        LoggerFactory.getLogger().e(vm.TAG, "enterLiveRoom :: error : ret = $ret")
        AliPayRepo.reportWithMessage(
            AliPayRepo.errorEvent(),
            ret.room,
            ret.message
        )
        // Tracks with the request's own mode, roomId and liveId, because the failure branch reads
        // no room fields from the server.
        vm.trackRepo.track("/feature/live/action/enter_room") { map ->
            map["result"] = "error"
            map["mode"] = "$mode"
            map["room_id"] = "$roomId"
            map["live_id"] = "$liveId"
            map["legacy_room_id"] = "${ext?.oldRoomId}"
            map["msg"] = "${ret.message}"
            map["type"] = ret.type.toString()
        }
    }
}
