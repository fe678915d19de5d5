/*
 * Resolves room-type and room-model values for live-domain routes and starts a live room from
 * route parameters. Every method takes a RouteRequest, but the three resolvers ignore it and read
 * only the current app state: the current room, the current small team, or whether the love-video
 * screen is showing. startLiveByType is the only method that reads the route. It parses a live
 * status and source details from the route's parameters and passes them to LiveRouter.
 */
package app.live.route

import router.Router
import router.RouteRequest
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.LiveRouter
import melveren.MelveRenRoomUtils
import json.JsonUtils
import logger.Logger2

/**
 * live 域路由的取值与启动方法。
 */
object RouteStarter {
    private val TAG = RouteStarter::class.java.simpleName

    /**
     * 判断当前房间是否为音频相亲房。
     *
     * - 当前房间存在且 isAudioBlindDate 为 true：返回 "room_3yy"
     * - 否则返回默认房间类型 "room_3zs"
     */
    @JvmStatic
    fun resolveRoomType(route: RouteRequest): Any {
        val context = AppContextHolder.getContext()
        val mCurrentRoom = ActivityUtils.getCurrentRoom(context)
        var roomType: Any
        // "room_3zs" is the default. It is kept when there is no current room, and also when the
        // current room is not an audio blind date.
        roomType = "room_3zs"
        if (mCurrentRoom != null) {
            if (mCurrentRoom.isAudioBlindDate()) {
                roomType = "room_3yy"
            }
        }
        return roomType
    }

    /**
     * 当前小队语聊房的 sensors 房间模型字段，缺省 "小队语聊"。
     */
    @JvmStatic
    fun resolveSyriVelRoomModel(route: RouteRequest): Any {
        val context = AppContextHolder.getContext()
        // A missing small team and a null sensorsRoomModel both fall back to "小队语聊".
        return ActivityUtils.getSyriVel(context)?.sensorsRoomModel ?: "小队语聊"
    }

    /**
     * 约会房间模型，MelveRenActivity 未显示时缺省 "room_3xq"。
     */
    @JvmStatic
    fun resolveMelveRenRoomModel(route: RouteRequest): Any? {
        val context = AppContextHolder.getContext()
        var roomModel: Any? = null
        if (ActivityStateChecker.isActivityShowing(context, MelveRenActivity::class.java)) {
            val currentActivity = ActivityStateChecker.findActivity(MelveRenActivity::class.java)
            if (currentActivity != null) {
                val melveRenRoom = currentActivity.getMelveRenRoom()
                if (melveRenRoom != null) {
                    roomModel = MelveRenRoomUtils.getRoomModel(melveRenRoom)
                }
            }
        } else {
            roomModel = "room_3xq"
        }
        return roomModel
    }

    /**
     * startLiveByType：传参启动直播间（LiveStatus + 业务 extras）。
     */
    @JvmStatic
    fun startLiveByType(route: RouteRequest): Any? {
        Logger2.i(TAG, "startLiveByType :: route = $route")
        // The "live_status" value is taken from the first entry in route.params whose key matches.
        // It is parsed as JSON. When no entry matches, an empty string is passed to the parser.
        val liveStatus =
            JsonUtils.fromJson<LiveStatus>(route.params.firstOrNull { it.key == "live_status" }?.value ?: "", LiveStatus::class.java)
        val nickname = route.getString("nickname")
        val from = route.getInt("source")
        val recommendId = route.getString("recomd")
        val memberID = route.getString("memberID")
        val fromPage = route.getString("enterRoomType")
        LiveRouter.startLive(
            Router.getContext(),
            liveStatus,
            VideoRoomExt
                .build(fromPage ?: "")
                .setFromWho(nickname ?: "")
                .setFromSource(from)
                .setRecomId(recommendId)
                .setFromWhoID(memberID ?: "")
        )
        // This method always returns null. Its only effect is starting the live room.
        return null
    }
}
