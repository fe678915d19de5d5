/*
 * Extra details carried when a live room is entered: where the entry came from, the
 * recommendation and experiment ids, the member who led there, the PK room type, and a callback
 * for the room fetch.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class VideoRoomExt private constructor(val from: String?) : Serializable {
    interface CallBack {
        fun onSuccess(room: VideoRoom, videoRoomExt: VideoRoomExt?)

        /** The room's lookup failed as a request (LiveRouter.enterRoom). */
        fun onFailure(t: Throwable?) {}

        /** The server answered the lookup with an error (the room, when it sent one). */
        fun onError(videoRoom: VideoRoom?) {}
    }

    var fromType: String? = null
        private set
    var fromSource: Int = 0
        private set
    var recomId: String? = null
        private set
    var expId: String? = null
        private set
    var fromWhoId: String? = null
        private set
    var fromWho: String? = null
        private set
    /** The reception member the room is joined for (a recall's receiving member), sent with the join. */
    var receptionMember: String? = null
        private set
    /** The refer event the entry is reported under (the living-hint dialog's key, a recall's kind). */
    var extRefreEvent: String? = null
        private set
    var pkRoomType: String? = null
        private set
    /** The PK entry source shown in PK analytics (a push tap names the push). */
    var pkExtSource: String? = null
        private set
    /** How the room was entered (LiveEnterType value) and the id of this entry, copied onto the room. */
    var liveEnterRoomType: String? = null
    var enterRoomUuid: String? = null

    /** True when the room is entered again from its floating window. */
    var isFloatReenterRoom: Boolean = false

    /** True when a matchmaker's hook invite opened the room; the pop-up that opened it, if any. */
    var hookCupidInvite: Boolean = false
        private set
    var enterRoomPopup: String? = null
        private set

    fun isHookCupidInvite(hook: Boolean): VideoRoomExt = apply { hookCupidInvite = hook }
    fun setEnterRoomPupup(popup: String?): VideoRoomExt = apply { enterRoomPopup = popup }

    /** Entry details of a room opened from a share (who shared, the anchor, the join source). */
    var liveShareExtras: LiveShareExtras? = null

    class LiveShareExtras(
        var share_member: String? = null,
        var anchor_member: String? = null,
        var join_room_source: String? = null
    ) : Serializable

    @Transient
    var callBack: CallBack? = null
        @JvmName("assignCallBack") set

    /** Love-call (1v1) entry: the call's scene, whether the camera is on, the match id, and whether the call is kept. */
    var scene1v1: String? = null
    var cameraOn1v1: Boolean = false
    var uniqueId1v1: String? = null
    var cancelWelvoTia1v1: Boolean = false

    fun set1v1Scene(scene: String?): VideoRoomExt = apply { scene1v1 = scene }
    fun set1v1CameraOn(on: Boolean): VideoRoomExt = apply { cameraOn1v1 = on }
    fun set1v1UniqueId(id: String?): VideoRoomExt = apply { uniqueId1v1 = id }
    fun set1v1CancelWelvoTia(cancel: Boolean): VideoRoomExt = apply { cancelWelvoTia1v1 = cancel }

    /** The same love-call values as MelveRenLauncher reads them (camera on as 1, off as 0), and the room the call was made from. */
    val scene: String? get() = scene1v1
    val cameraOn: Int get() = if (cameraOn1v1) 1 else 0
    val uniqueId: String? get() = uniqueId1v1
    val cancelWelvoTia: Boolean get() = cancelWelvoTia1v1
    var fromRoomId: String? = null

    /** PK room entry (PkLiveRoomJoiner): an explicit false lets a member on a mic elsewhere in; open the given room without a join request; report the join result by EventBus; the click source for analytics; the room's place in the list. */
    var interceptOnStage: Boolean? = null
    var directJoinRoom: Boolean = false
    var isNotifyJoinResult: Boolean? = null
    var pkSource: String? = null
    var liveRoomEnterIndex: Int? = null
    val roomType: String? get() = pkRoomType

    /** The list page the room was opened from (e.g. "list_3xq"), the member its card showed and the list answer's request id. */
    var fromPage: String? = null
    var sourceMemberId: String? = null
    var rid: String? = null
    fun from(page: String?): VideoRoomExt = apply { fromPage = page }
    fun sourceMemberId(id: String?): VideoRoomExt = apply { sourceMemberId = id }
    fun setRId(id: String?): VideoRoomExt = apply { rid = id }

    fun setFromType(type: String?): VideoRoomExt = apply { fromType = type }
    fun setFromSource(source: Int): VideoRoomExt = apply { fromSource = source }
    fun setRecomId(id: String?): VideoRoomExt = apply { recomId = id }

    /** The H5 page the room was entered from, if any. */
    var h5EnterUrl: String? = null
        private set
    fun setIsH5EnterLiveRoom(url: String?): VideoRoomExt = apply { h5EnterUrl = url }
    fun setExpId(id: String?): VideoRoomExt = apply { expId = id }
    fun setFromWhoID(id: String?): VideoRoomExt = apply { fromWhoId = id }
    fun setFromWho(name: String?): VideoRoomExt = apply { fromWho = name }
    fun setReceptionMember(id: String?): VideoRoomExt = apply { receptionMember = id }
    fun setExtRefreEvent(event: String?): VideoRoomExt = apply { extRefreEvent = event }
    fun setPkRoomType(type: String?): VideoRoomExt = apply { pkRoomType = type }
    fun setPkExtSource(source: String?): VideoRoomExt = apply { pkExtSource = source }
    fun setCallBack(callback: CallBack?): VideoRoomExt = apply { callBack = callback }
    fun setLiveRoomEnterIndex(index: Int?): VideoRoomExt = apply { liveRoomEnterIndex = index }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun build(from: String? = null): VideoRoomExt = VideoRoomExt(from)
    }
}
