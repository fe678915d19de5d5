/*
 * Declares the live-room container contract, as LiveContainerViewModel uses it and
 * LiveContainerRepoImpl serves it: the room list and its additions, the filtered rooms and the
 * owner ids to filter, the current room and its mic seats as flows, and the check, enter, open,
 * leave and refresh operations.
 */
package app.live.container

import app.live.state.LiveRoomState
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ktv.MicSeat2
import roominfo.RoomInfoBean

interface LiveRoomRepository {

    // 当前房间
    fun observeLiveRoom(): Flow<LiveRoom?>

    // 刷新房间列表（并释放播放器）
    suspend fun refreshRooms()

    // 过滤房间列表，外部游戏玩法定制过滤逻辑
    suspend fun filterRooms(filterList: List<String>)

    // 本地房间列表
    fun observeRoomList(): StateFlow<List<BaseLiveRoom>>

    // 新加入列表的房间
    fun observeRoomCount(): Flow<List<BaseLiveRoom>>

    // 进房检查
    suspend fun checkEnterRoom(liveRoom: BaseLiveRoom): RoomInfoBean?

    // 进房请求；from 缺省为 local
    suspend fun enterRoom(liveRoom: BaseLiveRoom?, from: String? = "local")

    // 离开房间
    suspend fun leaveRoom(liveRoom: BaseLiveRoom)

    // 需要从列表移除的房间
    fun observeFilteredRooms(): Flow<List<BaseLiveRoom>>

    // 麦位列表
    fun observeRoomTags(): Flow<List<MicSeat2>>

    // 打开（滑到）一个房间
    suspend fun openRoom(liveRoomState: LiveRoomState)

    // 匹配房：延时后检查后面房间中需要过滤的房主
    suspend fun checkFilterRooms(liveRoom: BaseLiveRoom?, source: String = "")

    // 需要过滤的房主 id
    fun observeRoomIds(): Flow<List<String>>
}
