/*
 * Implements SingleTeamRepository by forwarding every suspending request to AliPayRepository, with
 * the arguments unchanged and in order. Room and member state come from one of two sources:
 * LiveRoomRepository when LiveConfig.config.isLocalDataSource() is true, and LiveRoomService
 * otherwise. That check runs again on every property read and every isSingleTeamAvailable call, so
 * a config change takes effect without rebuilding the repository.
 */
package singleteam.repo

import kotlinx.coroutines.flow.StateFlow
import config.LiveConfig
import app.liveroom.api.LiveRoomService
import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPeachCountBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation
import ktv.MicSeat2
import live.datasource.local.LiveRoomRepository
import singleteam.datasource.AliPayRepository

class SingleTeamRepositoryImpl(
    private val dataSource: AliPayRepository,
    private val liveServerDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
) : SingleTeamRepository {

    /**
     * This is a getter rather than a stored value, so each read can return a different stream
     * object if the config flips. Read it once and collect that object.
     */
    override val liveRoomFlow: StateFlow<LiveRoom?>
        get() =
            if (LiveConfig.config.isLocalDataSource()) {
                liveLocalDataSource.getLiveRoom()
            } else {
                liveServerDataSource.observeLiveRoom()
            }

    override suspend fun getSingleTeamInfo(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        needPayFeeSingle:String?
    ): SingleTeamSingleTeamInfoBean? {
        return dataSource.getSingleTeamInfo(memberId, roomId, cupidId,needPayFeeSingle)
    }

    override suspend fun getPeachCount(
        singleTeamId: String?,
        sceneType: String?,
        isFirstReq: Int
    ): SingleTeamPeachCountBean ? {
        return dataSource.sendSingleTeamPeachRewardAsync(singleTeamId, sceneType, isFirstReq)
    }

    /**
     * The local branch reads
     * memberFlow.value, which is a snapshot taken at the moment of access, so despite the name
     * this is not a stream.
     */
    override val stateFlow: MicSeat2?
        get() = if (LiveConfig.config.isLocalDataSource()) {
            liveLocalDataSource.getMemberFlow().value
        } else {
            liveServerDataSource.getHostMember()
        }

    override suspend fun sendInvite(
        singleTeamId: String?,
        targetId: String?,
        roomId: String?,
        sendType: Int,
        sceneType: String?
    ): Any? {
        return dataSource.consumeSingleTeamPeach(singleTeamId, targetId, roomId, sendType, sceneType)
    }

    override suspend fun getConversation(
        memberId: String?,
        sendIm: Boolean,
        source: String?,
        recomId: String?,
        page_title: String?
    ): SingleTeamConversation? {
        return dataSource.followOthers(memberId, sendIm, source, recomId, page_title)

    }

    override suspend fun getSingleTeamStatus(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        scene: String?,
        videoType: Int
    ): SingleTeamStatusBean {
        return dataSource.joinSingleTeam(memberId, roomId, cupidId, scene,videoType)
    }

    override suspend fun getRelationshipStatus(
        targetId: String?,
        needJoinExclusive: String?,
        needSpLike: Boolean,
        routeSource: String?
    ): RelationshipStatusBean {
        return  dataSource.getRelation(targetId, needJoinExclusive, needSpLike, routeSource)
    }

    /**
     * The result is the mute state of the user itself: currentMember on the local path and
     * selfMember on the remote one. It is true exactly when isMemberMuted reports true for that
     * member id.
     */
    override fun isSingleTeamAvailable() = if (LiveConfig.config.isLocalDataSource()) {
        liveLocalDataSource.isMemberMuted(liveLocalDataSource.getCurrentMember().member.memberId.toString())
    } else {
        liveServerDataSource.isMemberMuted(liveServerDataSource.getSelfMember().member.memberId.toString())
    }

}
