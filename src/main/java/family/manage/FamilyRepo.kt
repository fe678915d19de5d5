/*
 * Defines the suspend-based data layer for family management, mirroring FamilyApi's operations. It
 * returns non-null beans and lists for queries and a Boolean success flag for each write call. A
 * separate flow carries incoming family messages to observers.
 */
package family.manage

import com.daltavia.feature.live.familymanage.bean.AbsMsgBean
import com.daltavia.feature.live.familymanage.bean.FamilyInfoBean
import com.daltavia.feature.live.familymanage.bean.FamilyMember
import com.daltavia.feature.live.familymanage.bean.FamilyRoleMember
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familymanage.bean.ParamBody
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface FamilyRepo {

    val messageFlow: Flow<AbsMsgBean>

    /**
     * The list is non-null, unlike the API's nullable body, so an implementation must supply a
     * value even when the server sends none.
     */
    suspend fun getFamilyMemberList(familyId: String, page: Int): ArrayList<FamilyMember>

    suspend fun getFamilyManageInfo(familyId: String): FamilyInfoBean

    suspend fun getFamilyInfo(familyId: String): FamilyInfoBean

    suspend fun sendFamilyAction(
        familyId: String,
        action: Int
    ): Boolean

    suspend fun editFamilyInfo(
        familyId: String,
        param: ParamBody
    ): Boolean

    suspend fun getMemberFamilyInfo(
        targetId: String,
        roomId: String,
        liveId: String,
        mode: Int
    ): MemberFamilyInfo

    suspend fun updateMemberRole(
        familyId: String,
        targetId: String,
        role: Int
    ): Boolean

    suspend fun replyToFamilyRequest(familyId: String, action: Int): Boolean

    suspend fun getFamilyRoleMembers(familyId: String): ArrayList<FamilyRoleMember>

    suspend fun removeFamilyMember(familyId: String, targetId: String): Boolean
    /**
     * Parameter order matches FamilyApi.inviteToFamily: target first, then family.
     */
    suspend fun inviteToFamily(
        targetId: String,
        familyId: String,
        roomId: Int,
        liveId: Int,
    ): Boolean
}
