/*
 * Abstracts the box claim and box lookup as suspend calls that return UI beans, so
 * LiveTalbeTraRepoImpl can delegate to any implementation.
 */
package talbetra.broadcast

import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxReceiveBean

interface TalbeTraDataSource {
    /**
     * 领取宝箱
     */
    suspend fun getReceive(boxId: String, liveId: String, roomId: String, chatRoomId: String, mode: String, from: String) : LargeBoxReceiveBean

    /**
     * 获取横向滚动宝箱
     */
    suspend fun getHorizontal(boxId: String, liveId: String, roomId: String, mode: String) : LargeBoxBean
}
