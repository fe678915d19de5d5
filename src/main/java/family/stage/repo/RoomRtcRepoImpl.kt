/*
 * Backs RTC features by delegating each call. The live room comes from the local repository or the
 * live-room service, depending on the config's local-data flag. Enabling RTC posts a
 * living-duration record through the stage data source and returns its Boolean result. Mute and
 * speaking flows come straight from the RTC controller.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import app.liveroom.api.LiveRoomService
import app.rtc3.RtcController
import com.obrovan.data.live.bean.LiveRoom
import core.LiveConfig2
import familyroom.stage.RoomStageDataSource
import kotlinx.coroutines.flow.Flow
import live.datasource.local.LiveRoomRepository

class RoomRtcRepoImpl(
    private val mRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
    private val mRtcDataSource: RtcController,
    private val mDataSource: RoomStageDataSource
) : RoomRtcRepo {
    override fun observeLiveRoom(): StateFlow<LiveRoom?> {
        return if (LiveConfig2.getConfig().isUseLocalDataSource()) {
            liveLocalDataSource.getLiveRoom()
        } else {
            mRoomDataSource.observeLiveRoom()
        }
    }

    override suspend fun enableRtc(roomId: String, liveId: String, mode: Int): Boolean {
        return mDataSource.postLivingDuration(roomId, liveId, mode)
    }

    override fun observeMuteState(): Flow<Boolean> {
        return mRtcDataSource.getMuteState()
    }

    /**
     * Speaking state is the controller's recording flow.
     */
    override fun observeSpeakingState(): Flow<Boolean> {
        return mRtcDataSource.isRecording()
    }
}
