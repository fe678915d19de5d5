/*
 * Contract for exclusive room data: the live room stream, filtered IM messages, and a suspend
 * fetch whose result is published through observeHut rather than returned.
 */
package app.hut

import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import com.obrovan.core.liveroom.ui.hut.bean.AbsHutBean
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HutRepo {
    /** 获取Live房间数据 */
    fun observeLiveRoom(): StateFlow<LiveRoom?>

    /** 订阅IM透传消息 */
    fun observeGlobalMsg(): Flow<AbsHutBean>

    /** 获取专属房间 */
    suspend fun getExclusiveRoom(roomId: String)

    /** 专属房间 */
    fun observeHut(): StateFlow<LiveHutBean?>
}
