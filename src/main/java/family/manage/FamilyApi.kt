/*
 * Declares the Retrofit endpoints for family management: listing members and role groups, reading
 * family and member info, editing info and roles, and sending actions, replies, removals and
 * invites. Every argument travels as a URL query parameter, even on POST calls. Each call returns
 * an ApiCall2 whose payload type is nullable, so callers must handle a missing body.
 */
package family.manage

import network.ApiCall2
import com.daltavia.feature.live.familymanage.bean.FamilyInfoBean
import com.daltavia.feature.live.familymanage.bean.FamilyMember
import com.daltavia.feature.live.familymanage.bean.FamilyRoleMember
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familymanage.bean.ParamBody
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyApi {

    @GET("v3/family_union/family_info_member_list")
    fun getFamilyMemberList(
        @Query("family_id") familyId: String,
        @Query("page_num") page: Int,
    ): ApiCall2<ArrayList<FamilyMember>?>

    @GET("v3/family_union/family_manage_info")
    fun getFamilyManageInfo(
        @Query("family_id") familyId: String
    ): ApiCall2<FamilyInfoBean?>

    @GET("v3/family_union/family_info")
    fun getFamilyInfo(@Query("family_id") familyId: String): ApiCall2<FamilyInfoBean?>

    /**
     * Writes return an untyped payload, so callers can only judge success from the wrapper itself,
     * for example by its code.
     */
    @POST("v3/family_union/family_action")
    fun sendFamilyAction(
        @Query("family_id") familyId: String,
        @Query("action") action: Int,
    ): ApiCall2<Any?>

    /**
     * ParamBody is sent as a query value, so Retrofit turns it into a string through its
     * registered string converter, or toString() by default.
     */
    @POST("v3/family_union/family_info_edit")
    fun editFamilyInfo(
        @Query("family_id") familyId: String,
        @Query("param") param: ParamBody,
    ): ApiCall2<Any?>

    /**
     * Room and live ids are Strings here, while inviteToFamily takes them as Int.
     */
    @GET("v3/family_union/family_member_info")
    fun getMemberFamilyInfo(
        @Query("member_id") memberId: String,
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: Int,
    ): ApiCall2<MemberFamilyInfo?>

    @POST("v3/family_union/family_member_role_edit")
    fun editMemberRole(
        @Query("family_id") familyId: String,
        @Query("target_id") targetId: String,
        @Query("target_role") targetRole: Int,
    ): ApiCall2<Any?>

    @POST("v3/family_union/family_reply")
    fun replyToFamilyRequest(
        @Query("family_id") familyId: String,
        @Query("action") action: Int,
    ): ApiCall2<Any?>

    @GET("v3/family_union/family_group_list")
    fun getFamilyRoleMembers(
        @Query("family_id") familyId: String,
    ): ApiCall2<ArrayList<FamilyRoleMember>?>

    @POST("v3/family_union/family_member_del")
    fun removeFamilyMember(
        @Query("family_id") familyId: String,
        @Query("target_id") targetId: String,
    ): ApiCall2<Any?>

    /**
     * target_id comes before family_id here, the reverse of the other calls, so named arguments
     * guard against swapping the two Strings.
     */
    @POST("v3/family_union/family_invite")
    fun inviteToFamily(
        @Query("target_id") targetId: String,
        @Query("family_id") familyId: String,
        @Query("room_id") roomId: Int,
        @Query("live_id") liveId: Int,
    ): ApiCall2<Any?>

}
