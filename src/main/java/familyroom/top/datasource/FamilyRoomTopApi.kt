/*
 * Declares the four remote calls of the family room top area: renaming the room, listing off-mic
 * online members, clearing gift contribution scores and reading a member's family info. Each
 * method only returns an ApiCall2, which a caller such as FamilyRoomTopDSImp awaits to get the
 * response.
 */
package familyroom.top.datasource

import network.ApiCall2
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean
import retrofit2.http.Field as sb_2
import retrofit2.http.FormUrlEncoded as sd_2
import retrofit2.http.GET as se_2
import retrofit2.http.POST as sn_2
import retrofit2.http.Query as ss_2

interface FamilyRoomTopApi {

    @sn_2("v3/video_rooms/family_live_room/modify_name")
    @sd_2
    fun modifyRoomName(
        @sb_2("room_id") roomId: String,
        @sb_2("live_id") liveId: String,
        @sb_2("name") name: String
    ): ApiCall2<Unit> // 修改房间名称

    /**
     * pageSize defaults to 100, and FamilyRoomTopDSImp never overrides it, so every list request
     * it makes asks for 100 entries.
     */
    @se_2("v3/video_rooms/family_live_room/offmic_list")
    fun getOnlineList(
        @ss_2("room_id") roomId: String,
        @ss_2("live_id") liveId: String,
        @ss_2("seat") seat: Int,
        @ss_2("page_size") pageSize: Int = 100
    ): ApiCall2<List<@JvmSuppressWildcards RoomOnlineMemberBean>> // 获取在线用户列表

    @sn_2("v3/video_room_base/new_live_room/gift_score_clear")
    @sd_2
    fun clearGiftScore(
        @sb_2("room_id") roomId: Long,
        @sb_2("live_id") liveId: Long,
        @sb_2("mode") mode: Int
    ): ApiCall2<Any> // 清除贡献值

    @se_2("v3/family_union/family_member_info")
    fun getMemberFamilyInfo(
        @ss_2("member_id") memberId: String,
        @ss_2("room_id") roomId: String,
        @ss_2("live_id") liveId: String,
        @ss_2("mode") mode: Int
    ): ApiCall2<MemberFamilyInfo>  // 获取用户家族信息
}
