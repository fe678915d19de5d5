/*
 * Wraps remote family calls and an IM message stream behind FamilyRepo. Each suspend method
 * forwards its arguments to FamilyApi, awaits the returned call and either unwraps its data or
 * reduces it to a success flag. A null anywhere in that chain becomes null or false. observeImMsg
 * turns the raw IM flow into parsed family-invite messages and drops all others.
 */
package family.manage

import com.daltavia.feature.live.familymanage.bean.AbsMsgBean
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import com.daltavia.feature.live.familymanage.bean.ParamBody
import im.ImDataSource
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import log.Logger2

class FamilyManageRepoImpl(
    private val dataSource: FamilyApi,
    private val imDataSource: ImDataSource
) : FamilyRepo {
    private val TAG = FamilyManageRepoImpl::class.java.simpleName

    /**
     * Returns null when the call, its awaited response or its data is null; the other data getters
     * follow the same chain.
     */
    override suspend fun getMemberFamilyInfo(
        targetId: String,
        roomId: String,
        liveId: String,
        mode: Int
    ) = dataSource.getMemberFamilyInfo(targetId, roomId, liveId, mode)?.await()?.data()


    override suspend fun getFamilyInfo(familyId: String) = dataSource.getFamilyInfo(
        familyId
    )?.await()?.data()

    /**
     * The elvis makes a missing call or response count as failure, so callers always get a
     * Boolean; the other action methods share this rule.
     */
    override suspend fun familyAction(
        familyId: String,
        action: Int
    ) = dataSource.sendFamilyAction(familyId, action)?.await()?.isSuccess() ?: false

    override suspend fun getFamilyHomeMemberList(
        familyId: String,
        page: Int
    ) = dataSource.getFamilyMemberList(familyId, page)?.await()?.data()

    override suspend fun inviteUser(
        targetId: String,
        familyId: String,
        roomId: Int,
        liveId: Int,
    ) = dataSource.inviteToFamily(targetId, familyId, roomId, liveId)?.await()?.isSuccess()
        ?: false

    override suspend fun getFamilyManageInfo(familyId: String) = dataSource.getFamilyManageInfo(
        familyId
    )?.await()?.data()

    override fun observeImMsg(): Flow<AbsMsgBean> = imDataSource.observeImMsg()
        .mapNotNull { content ->
            var result: InfoMsgBean? = null
            // Parsing runs on the Default dispatcher so JSON work stays off the collector's
            // context; result is set inside the block and read after withContext returns.
            withContext(Dispatchers.Default) {
                val jsonObject = content.toJsonObject()
                val msgType = jsonObject?.opt("msgType")
                // Only these four invite message types are parsed; any other or missing msgType
                // leaves result null.
                when (msgType) {
                    "FAMILY_UNION_INVITE_POPUP",
                    "FAMILY_UNION_INVITE_REPLY_POPUP",
                    "FAMILY_UNION_INVITE_FINISH",
                    "FAMILY_UNION_INVITE_POPUP_REDPACK" -> result =
                        JsonUtil.fromJson(content.toJsonString(), InfoMsgBean::class.java)
                }
                // This logs every message, including skipped ones, so msgType may print as null.
                Logger2.i(TAG, "observeImMsg: $msgType")
            }
            // A null here makes mapNotNull drop the message, so the flow emits only parsed invite
            // beans.
            result
        }

    override suspend fun getFamilyGroupsList(familyId: String) =
        dataSource.getFamilyRoleMembers(familyId)?.await()?.data()

    override suspend fun changeRole(
        familyId: String,
        targetId: String,
        role: Int
    ) = dataSource.editMemberRole(familyId, targetId, role)?.await()?.isSuccess() ?: false

    override suspend fun kickMember(
        familyId: String,
        targetId: String
    ) = dataSource.removeFamilyMember(familyId, targetId)?.await()?.isSuccess() ?: false

    override suspend fun replyInvite(
        familyId: String,
        action: Int
    ) = dataSource.replyToFamilyRequest(familyId, action)?.await()?.isSuccess() ?: false

    override suspend fun editFamilyInfo(
        familyId: String,
        param: ParamBody
    ) = dataSource.editFamilyInfo(familyId, param)?.await()?.isSuccess() ?: false

}
