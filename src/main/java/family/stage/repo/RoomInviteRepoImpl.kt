/*
 * Implements member invitation by choosing a live-room source and turning the audience-member
 * response into compact beans for display. observeLiveRoom reads the local repository when the
 * current config reports local data, and the live-room service otherwise. getMembersList suspends
 * on the API call, logs the list size and builds one InviteMemberBean per entry. Each bean carries
 * id, avatar, nickname, a detail line, the status button text and whether the member is already
 * invited.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import app.liveroom.api.LiveRoomService
import app.stage.InviteMemberBean
import app.stage.InviteStatus
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.feature.live.familyroom.stage.StageLogger
import core.LiveConfig2
import familyroom.stage.FamilyStageApi
import live.datasource.local.LiveRoomRepository
import util.StringUtils

class RoomInviteRepoImpl(
    private val roomDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
    private val mApi: FamilyStageApi
) : RoomInviteRepo {

    override fun observeLiveRoom(): StateFlow<LiveRoom?> {

        return if (LiveConfig2.current().isLocalData()) {
            liveLocalDataSource.getLiveRoom()
        } else {
            roomDataSource.observeLiveRoom()
        }
    }

    override suspend fun getMembersList(roomId: String, liveId: String, micSeat: Int): List<InviteMemberBean>? {
        val response = mApi.fetchAudienceMembers(roomId, liveId, micSeat).await()

        val list = response?.body()?.data

        StageLogger.logger().i(TAG, "getMembersList :: list size = ${list?.size}")

        val resultList = mutableListOf<InviteMemberBean>()

        // A null or empty list returns null rather than an empty list, so callers must treat null
        // as having no members.
        if (list.isNullOrEmpty()) return null

        list.forEach {
            val detailTxt = buildString {
                // sex 0 gives the first label, and any other value, or a missing member, gives the
                // second.
                if (it.member?.sex == 0) {
                    append("男")
                } else {
                    append("女")
                }
                // Age, height and province are each appended only when positive or non-empty, and
                // each is joined by a spaced bar: sex 0, age 25 and height 0 give 男  |  25岁.
                if ((it.member?.age ?: 0) > 0) {
                    append("  |  ${it.member?.age}岁")
                }
                if ((it.member?.height ?: 0) > 0) {
                    append("  |  ${it.member?.height}cm")
                }
                if (!StringUtils.isEmpty(it.member?.province)) {
                    append("  |  ${it.member?.province}")
                }
            }

            //每个数据结构较为复杂保留特定的数据进行传递
            val bean = InviteMemberBean(
                it.member?.id,
                it.member?.avatar_url,
                it.member?.nickname,
                detailTxt,
                it.status.buttonTxt(),
                it.status == InviteStatus.INVITED
            )

            resultList.add(bean)
        }
        return resultList
    }

    companion object {
        private const val TAG = "RoomInviteRepoImpl"
    }

}
