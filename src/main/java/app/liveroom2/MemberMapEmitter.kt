package app.liveroom2

import com.obrovan.data.live.datasource.server.response.RoomMemberBean as RoomExtMemberBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成员映射收集器，实现FlowCollector接口用于处理房间成员信息更新
 * 该类把收到的成员信息映射表发射到ViewModel的对应流中
 */
class MemberMapEmitter(private val viewModel: LiveRoomViewModel) : FlowCollector<HashMap<String, RoomExtMemberBean>> {
    // 实现FlowCollector接口的emit方法，当有新的成员映射表到来时触发
    override suspend fun emit(value: HashMap<String, RoomExtMemberBean>) {
        // 调用onMembers方法处理成员信息更新
        onMembers(value)
    }
    /**
     * 处理成员信息更新的具体逻辑
     * @param map 包含房间成员扩展信息的映射表
     * 该方法将成员信息映射表发射到ViewModel中的memberMapFlow
     */
    suspend fun onMembers(map: HashMap<String, RoomExtMemberBean>) {
        // 发射成员信息更新
        viewModel.memberMapFlow.emit(map)
    }
}
