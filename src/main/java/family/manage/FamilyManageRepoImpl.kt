/*
 * Wraps remote family calls and an IM message stream behind FamilyRepo. Each suspend method
 * forwards its arguments to FamilyApi, awaits the returned call and either unwraps its data or
 * reduces it to a success flag. A null anywhere in that chain becomes an empty bean or list, or false. observeImMsg
 * turns the raw IM flow into parsed family-invite messages and drops all others.
 */
package family.manage

import com.daltavia.feature.live.familymanage.bean.AbsMsgBean
import com.daltavia.feature.live.familymanage.bean.FamilyInfoBean
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import com.daltavia.feature.live.familymanage.bean.ParamBody
import im.ImDataSource
import json.JsonUtils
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

    override val messageFlow: Flow<AbsMsgBean> get() = observeImMsg()

    /**
     * Returns null when the call, its awaited response or its data is null; the other data getters
     * follow the same chain.
     */
    override suspend fun getMemberFamilyInfo(
        targetId: String,
        roomId: String,
        liveId: String,
        mode: Int
    ) = dataSource.getMemberFamilyInfo(targetId, roomId, liveId, mode)?.await()?.data() ?: MemberFamilyInfo()


    override suspend fun getFamilyInfo(familyId: String) = dataSource.getFamilyInfo(
        familyId
    )?.await()?.data() ?: FamilyInfoBean()

    /**
     * The elvis makes a missing call or response count as failure, so callers always get a
     * Boolean; the other action methods share this rule.
     */
    override suspend fun sendFamilyAction(
        familyId: String,
        action: Int
    ) = dataSource.sendFamilyAction(familyId, action)?.await()?.isSuccess() ?: false

    override suspend fun getFamilyMemberList(
        familyId: String,
        page: Int
    ) = dataSource.getFamilyMemberList(familyId, page)?.await()?.data() ?: ArrayList()

    override suspend fun inviteToFamily(
        targetId: String,
        familyId: String,
        roomId: Int,
        liveId: Int,
    ) = dataSource.inviteToFamily(targetId, familyId, roomId, liveId)?.await()?.isSuccess()
        ?: false

    override suspend fun getFamilyManageInfo(familyId: String) = dataSource.getFamilyManageInfo(
        familyId
    )?.await()?.data() ?: FamilyInfoBean()

    fun observeImMsg(): Flow<AbsMsgBean> = imDataSource.observeImMsg()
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
                        JsonUtils.fromJson(content.text(), InfoMsgBean::class.java)
                }
                // This logs every message, including skipped ones, so msgType may print as null.
                Logger2.i(TAG, "observeImMsg: $msgType")
            }
            // A null here makes mapNotNull drop the message, so the flow emits only parsed invite
            // beans.
            result
        }

    override suspend fun getFamilyRoleMembers(familyId: String) =
        dataSource.getFamilyRoleMembers(familyId)?.await()?.data() ?: ArrayList()

    override suspend fun updateMemberRole(
        familyId: String,
        targetId: String,
        role: Int
    ) = dataSource.editMemberRole(familyId, targetId, role)?.await()?.isSuccess() ?: false

    override suspend fun removeFamilyMember(
        familyId: String,
        targetId: String
    ) = dataSource.removeFamilyMember(familyId, targetId)?.await()?.isSuccess() ?: false

    override suspend fun replyToFamilyRequest(
        familyId: String,
        action: Int
    ) = dataSource.replyToFamilyRequest(familyId, action)?.await()?.isSuccess() ?: false

    override suspend fun editFamilyInfo(
        familyId: String,
        param: ParamBody
    ) = dataSource.editFamilyInfo(familyId, param)?.await()?.isSuccess() ?: false

}
