package app.liveroom2

import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 房间开始时的收集器，实现FlowCollector接口
 * 该类在收到房间扩展信息后，把在线人数和房间信息发射到ViewModel的对应流中
 */
class RoomStartEmitter(private val viewModel: LiveRoomViewModel) : FlowCollector<VideoRoomBaseExtendBean> {
    // 实现FlowCollector接口的emit方法，当有新的房间数据来到时触发
    override suspend fun emit(value: VideoRoomBaseExtendBean) {
        // 调用onRoomExtended方法处理房间开始事件
        onRoomExtended(value)
    }
    /**
     * 处理房间开始的具体逻辑
     * @param room 房间基础扩展信息
     * 该方法执行以下操作：
     * 1. 发射在线人数到对应流
     * 2. 发射房间信息到对应流
     */
    suspend fun onRoomExtended(room: VideoRoomBaseExtendBean) {
        // 安全调用运算符，如果online_num为null则使用0作为默认值
        viewModel.onlineNumFlow.emit(room.online_num ?: 0)
        // 发射房间信息
        viewModel.roomFlow.emit(room)
    }
}
