/*
 * Turns TalbeTraRepo calls into flows for the UI. getHorizontal and getReceive each start a
 * request in viewModelScope and send the repo's answer into their own shared flow. The broadcast
 * and live-room flows come straight from the repo. Callers should collect boxFlow or receiveFlow
 * before calling the matching method, because a result is only delivered to collectors that are
 * active when it is emitted.
 */
package broadcast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import talbetra.broadcast.TalbeTraRepo
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxReceiveBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.data.live.bean.LiveRoom

class TalbeTraViewModel(private val dataSource: TalbeTraRepo) : ViewModel() {

    /**
     * With default settings there is no replay or buffer, so a value emitted with no subscriber is
     * dropped, and emit suspends until every subscriber has taken it.
     */
    private val _boxFlow = MutableSharedFlow<LargeBoxBean>()
    val boxFlow: Flow<LargeBoxBean>
        get() = _boxFlow

    fun getHorizontal(
        streamerId: String,
        streamerRoomId: String,
        giftId: String,
        giftCount: String
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so a reply that arrives after
        // that is never emitted.
        viewModelScope.launch {
            val x = dataSource.getHorizontal(streamerId, streamerRoomId, giftId, giftCount)
            _boxFlow.emit(x)
        }
    }

    private val _receiveFlow = MutableSharedFlow<LargeBoxReceiveBean>()
    val receiveFlow: Flow<LargeBoxReceiveBean>
        get() = _receiveFlow

    fun getReceive(
        streamerId: String,
        streamerRoomId: String,
        giftId: String,
        sendUserId: String,
        sendUserRoomId: String,
        batchId: String
    ) {
        viewModelScope.launch {
            val x =
                dataSource.getReceive(streamerId, streamerRoomId, giftId, sendUserId, sendUserRoomId, batchId)
            _receiveFlow.emit(x)
        }
    }
    private val _receiveBoxFlow = MutableSharedFlow<LargeBoxReceiveBean>()

    /**
     * This is a getter, so each read calls observeGlobalMsg again instead of reusing one flow, and
     * liveRoomFlow below works the same way.
     */
    val broadcastFlow: Flow<TalbeTraBroadCastBean> get() = dataSource.observeGlobalMsg()


    val liveRoomFlow get() = dataSource.getLiveRoom()

}
