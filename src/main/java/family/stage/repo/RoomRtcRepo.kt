/*
 * Declares live-room observation, a suspend call that enables RTC for a mode, and flows of mute
 * and speaking state.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow

interface RoomRtcRepo {
    fun observeLiveRoom(): StateFlow<LiveRoom?>
    suspend fun enableRtc(roomId: String, liveId: String, mode: Int): Boolean
    fun observeMuteState(): Flow<Boolean>
    fun observeSpeakingState(): Flow<Boolean>
}
