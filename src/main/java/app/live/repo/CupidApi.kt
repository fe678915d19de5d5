/*
 * Declares two cupid endpoints, welcome_people and relations/follow, each returning an ApiCall2
 * rather than a result; every parameter maps to the field named in its uD.sb_2 annotation.
 */
package app.live.repo

import com.obrovan.core.common.api.ApiCall2

interface CupidApi {

    /**
     * 丘比特欢迎接口
     */
    @uD.sn_2("v3/video_rooms/welcome_people")
    @uD.sd_2
    fun postWelcomePeople(
        @uD.sb_2("type") type: Int, @uD.sb_2("target_id") target_id: String?,
        @uD.sb_2("cupid_id") cupid: String?,
        @uD.sb_2("room_id") roomId: String?
    ): ApiCall2<Any>

    @uD.sn_2("v3/relations/follow")
    @uD.sd_2
    fun followMember(
        @uD.sb_2("member_id") memberId: String?,
        @uD.sb_2("send_im") send_im: Boolean?,
        @uD.sb_2("source") source: String,
        @uD.sb_2("recomId") recomId: String
    ): ApiCall2<Any>
}
