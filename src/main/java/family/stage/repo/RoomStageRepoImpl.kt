/*
 * Supplies stage data by combining the live-room service or local repository, the IM source and
 * the stage data source. Each call checks the current config's local-data flag to pick its source,
 * so a change to the flag affects only later calls. Global IM messages are mapped into stage
 * message beans. Stage search, status and batch greetings await stage data source requests and
 * unwrap their responses.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import app.liveroom.api.LiveRoomService
import app.stage.FindStageResult
import app.stage.SayHelloBatchResult
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.feature.live.familyroom.stage.bean.FamilyStageIMMessage
import com.daltavia.feature.live.familyroom.stage.bean.FindStageMember
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import com.daltavia.feature.live.familyroom.stage.bean.IMCrystalBoxPopup
import core.LiveConfig2
import familyroom.stage.RoomStageDataSource
import im.ImDataSource
import json.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ktv.MicSeat
import live.datasource.local.LiveRoomRepository

class RoomStageRepoImpl(
    private val liveRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
    private val imDataSource: ImDataSource,
    private val stageDataSource: RoomStageDataSource,
) : RoomStageRepo {
    private val TAG = RoomStageRepoImpl::class.java.simpleName

    override fun observeLiveRoom(): StateFlow<LiveRoom?> {

        return if (LiveConfig2.current().isLocalData()) {
            liveLocalDataSource.getLiveRoom()
        } else {
            liveRoomDataSource.observeLiveRoom()
        }
    }

    override fun observeGlobalMsg(): Flow<FamilyStageIMMessage> {
        // Every incoming message is mapped. msgType is read from its JSON and is null when there
        // is no JSON, and crystal_data is parsed only when msgType matches the popup type.
        return imDataSource.observeGlobalMsg().mapNotNull {
            val json = it.json()
            FamilyStageIMMessage().apply {
                msgType = json?.optString("msgType")
                if (msgType == "BOSOM_FRIEND_CRYSTAL_BOX_POPUP") {
                    crystal_data = JsonUtils.JsonConverter.fromJson(json?.optString("crystal_data"), IMCrystalBoxPopup::class.java)
                }
            }
        }
    }

    override suspend fun findStageType1(): FindStageResult? {
        return findStage(1)
    }

    override suspend fun findStageType2(): FindStageResult? {
        return findStage(2)
    }

    private suspend fun findStage(type: Int): FindStageResult? {
        // Error toasts from await are turned off, so the only toast here is the server message
        // shown below for other failures.
        val response = stageDataSource.fetchStageMembers(type).await(showErrorToast = false)

        val list: List<FindStageMember>
        val message: String

        // Success returns the user list, or an empty list when it is absent, with an empty
        // message.
        if (response?.isSuccess == true) {
            list = response.data?.userList ?: emptyList()
            message = ""

            return FindStageResult(true, list, message)
        }

        // code 50000: empty result carrying the server message
        if (response?.code == 50000) {
            list = emptyList()
            message = response.message ?: ""

            return FindStageResult(false, list, message)
        }

        // Any other failure, or a null response, shows the message when it is non-empty and
        // returns null, so callers get null only in this case.
        if (response?.message.orEmpty().isNotEmpty()) {
            ToastUtil.show(response?.message)
        }

        return null
    }

    override fun observeStageMembers(): StateFlow<List<MicSeat>?> {
        return if (LiveConfig2.current().isLocalData()) {
            liveLocalDataSource.getMemberListFlow()
        } else {
            liveRoomDataSource.observeMicMembers()
        }
    }

    override suspend fun sayHelloBatch(memberIds: List<String>, isFemale: Boolean): SayHelloBatchResult {
        // isFemale true sends sex 2, and false sends 1.
        val sex = if (isFemale) 2 else 1

        val response = stageDataSource.sayHelloBatch(memberIds, sex).await()

        // A missing response or missing data gives deadline 0, which is still returned along with
        // the isFemale flag.
        val end = response?.data?.deadline ?: 0

        return SayHelloBatchResult(end, isFemale)
    }

    override suspend fun getFindStageStatus(): FindStageStatus? {
        return stageDataSource.fetchStageStatus().await()?.data
    }
}
