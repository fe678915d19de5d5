/*
 * Implements FamilyRoomTopDataSource over FamilyRoomTopApi: each method builds one call, awaits it
 * and unwraps the response, and the safe call turns a null response into null data.
 */
package familyroom.top.datasource

import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean

internal class FamilyRoomTopDSImp(
    private val mRoomTopApi: FamilyRoomTopApi
) : FamilyRoomTopDataSource {

    override suspend fun getMemberFamilyInfo(
        memberId: String,
        roomId: String,
        liveId: String,
        mode: Int
    ): MemberFamilyInfo? {
        val resp = mRoomTopApi.getMemberFamilyInfo(memberId, roomId, liveId, mode).await()
        return resp?.data
    }

    override suspend fun modifyRoomName(roomId: String, liveId: String, name: String): Boolean {
        val resp = mRoomTopApi.modifyRoomName(roomId, liveId, name).await()
        // Only an explicit isSuccess of true gives true; a null response and a null or false flag
        // both yield false.
        return resp?.isSuccess == true
    }

    override suspend fun getOnlineList(
        roomId: String,
        liveId: String,
        seat: Int
    ): List<RoomOnlineMemberBean>? {
        val resp = mRoomTopApi.getOnlineList(roomId, liveId, seat).await()
        return resp?.data
    }
}
