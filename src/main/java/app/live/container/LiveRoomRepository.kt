/*
 * Declares the live-room data contract. It covers a room list that can be refreshed and filtered,
 * a visible subset exposed as FlowState for the UI, and the check, enter and leave operations. It
 * also exposes observable streams for the current room, the room list, the mic seats and the
 * filter list.
 */
package app.live.container

import roominfo.RoomInfoBean
import app.live.state.LiveRoomState

import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.flow.Flow2
import com.daltavia.flow.FlowState
import com.daltavia.ui.live.base.model.BaseLiveRoom

import ktv.MicSeat2

/**
 * State is read through the Flow2 and FlowState accessors and changed through the suspend
 * functions; when no source is given, enterRoom's from argument defaults to local.
 */
interface LiveRoomRepository {

    // 本地房间列表
    fun roomListState(): Flow2<List<BaseLiveRoom>>

    // 刷新房间列表，触发选房
    suspend fun refreshRooms()

    // 过滤房间列表，外部游戏玩法定制过滤逻辑
    suspend fun filterRooms(filterList: List<String>)

    // 当前可展示的房间列表，ui抽象@state
    fun visibleRoomListState(): FlowState<List<BaseLiveRoom>>

    /******************进房操作********************/

    // 进房检查
    suspend fun checkEnterRoom(liveRoom: BaseLiveRoom): RoomInfoBean?

    // 进房请求
    suspend fun enterRoom(liveRoom: BaseLiveRoom, from: String = "local")


    // 离开房间
    suspend fun leaveRoom(liveRoom: BaseLiveRoom)

    /******************属性流********************/

    // 当前房间
    fun roomState(): Flow2<LiveRoom?>

    // 房间列表
    fun liveRoomListState(): Flow2<List<BaseLiveRoom>>

    // 麦位列表
    fun micSeatListState(): Flow2<List<MicSeat2>>

    // 更新房间状态
    suspend fun updateLiveRoomState(liveRoomState: LiveRoomState)

    // 选择房间
    suspend fun selectRoom(liveRoom: BaseLiveRoom, source: String)

    // 过滤列表
    fun filterListState(): Flow2<List<String>>
}
