/*
 * Groups the large-gift operations a caller needs: the current live room, a stream of broadcast
 * banners from world messages, and the box claim and lookup calls.
 */
package talbetra.broadcast

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxReceiveBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.data.live.bean.LiveRoom

interface TalbeTraRepo {

    fun getLiveRoom(): StateFlow<LiveRoom?>

    /**
     * Only known broadcasts are emitted: unrecognised message types are dropped.
     */
    fun observeGlobalMsg(): Flow<TalbeTraBroadCastBean>

    /**
     * 领取宝箱
     */
    suspend fun getReceive(boxId: String, liveId: String, roomId: String, chatRoomId: String, mode: String, from: String) : LargeBoxReceiveBean

    /**
     * 获取横向滚动宝箱
     */
    suspend fun getHorizontal(boxId: String, liveId: String, roomId: String, mode: String) : LargeBoxBean

}
