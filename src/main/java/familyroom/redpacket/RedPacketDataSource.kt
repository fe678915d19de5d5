/*
 * Declares red packet storage. Suspend calls fetch or report and return the response, while home,
 * room and live state flows and an event stream hold current options that save and clear update by
 * category.
 */
package familyroom.redpacket

import kotlinx.coroutines.flow.Flow
import com.daltavia.feature.live.familyroom.redpacket.bean.RedPacketInfoResponse
import gift.GiftSendOptions
import kotlinx.coroutines.flow.StateFlow

interface RedPacketDataSource {
    suspend fun getRedPacketInfo(category: String?): RedPacketInfoResponse?

    suspend fun postLivingDuration(
        roomId: String?, liveId: String?, mode: Int, category: String?
    ): RedPacketInfoResponse?

    fun getHomeRedPacketFlow(): StateFlow<GiftSendOptions?>

    fun getRoomRedPacketFlow(): StateFlow<GiftSendOptions?>

    fun getLiveRedPacketFlow(): StateFlow<GiftSendOptions?>

    fun getRedPacketEvents(): Flow<GiftSendOptions?>

    suspend fun saveRedPacketInfo(category: String?, dataStr: String?)

    suspend fun clearRedPacketInfo(category: String?)
}
