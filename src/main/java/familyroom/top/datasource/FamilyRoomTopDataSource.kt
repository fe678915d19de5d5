/*
 * Suspending read and write calls for the family room top area, each already unwrapped from its
 * response: data beans come back nullable, and renaming reports only a success flag.
 */
package familyroom.top.datasource

import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean

interface FamilyRoomTopDataSource {

    // 获取用户家族信息
    suspend fun getMemberFamilyInfo(
        memberId: String,
        roomId: String,
        liveId: String,
        mode: Int
    ): MemberFamilyInfo?

    // 更新房间名称
    suspend fun modifyRoomName(roomId: String, liveId: String, name: String): Boolean

    // 获取麦下列表
    suspend fun getOnlineList(roomId: String, liveId: String, seat: Int): List<RoomOnlineMemberBean>?
}
