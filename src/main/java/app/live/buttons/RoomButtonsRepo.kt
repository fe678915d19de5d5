/*
 * Defines what the live room buttons read: observable room and stage-member state, suspend checks
 * for task availability and three/six eligibility, a room key lookup, and a stream of task reward
 * messages.
 */
package app.live.buttons

import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ktv.MicSeat2

interface RoomButtonsRepo {
    /**
     * 监听房间。
     */
    val room: StateFlow<LiveRoom?>

    /**
     * 监听房间成员。
     */
    val members: StateFlow<List<MicSeat2>?>

    suspend fun isTaskAvailable(): Boolean

    suspend fun isEligibleThreeOrSix(isThreeOrSix: Boolean): Boolean
    suspend fun isEligibleSix(isSix: Boolean): Boolean
    suspend fun getRoomKey(): String //获取key

    suspend fun isEligibleThree(isThree: Boolean): Boolean

    fun observeTaskRewardMsg(): Flow<String?>

}
