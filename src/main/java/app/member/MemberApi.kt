/*
 * Declares two member requests: a GET for a target member's info, qualified by scene type, scene
 * id, category and an omit_visitor integer, and a POST that sends a ManagersCheck body and returns
 * MemberManagers.
 */
package app.member

import Za.EnvelopeCall
import com.daltavia.ui.live.business.membercard.repo.bean.ManagersCheck
import com.daltavia.ui.live.business.membercard.repo.bean.MemberManagers
import com.daltavia.ui.me.bean.V2Member
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberApi {

    @GET("v3/members/info")
    fun getMemberInfo(
        @Query("target_id") memberId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("scene_id") sceneId: String?,
        @Query("category") category: String?,
        @Query("omit_visitor") omit_visitor: Int
    ): EnvelopeCall<V2Member>

    @POST("v3/video_room_base/new_live_room/manager")
    fun checkManagers(@Body managersCheck: ManagersCheck): EnvelopeCall<MemberManagers>
}
