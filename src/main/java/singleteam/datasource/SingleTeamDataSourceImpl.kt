/*
 * Turns the responses of the single-team network interface into the beans of the repository
 * interface it implements. Each method runs one call on the injected API, reads the response body,
 * and copies its fields into a freshly built bean, filling in 0, empty or null wherever a field is
 * absent. Calls share no state beyond the API instance, so they may be made in any order. The one
 * exception to the copying is consumeSingleTeamPeach, which hands the executed result back
 * untouched.
 */
package singleteam.datasource

import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.daltavia.feature.live.singleteam.bean.CommonBean
import com.daltavia.feature.live.singleteam.bean.SingleTeamMember
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamFeeSingleGroupBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPayFeeSingleStatusBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPeachCountBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation

/**
 * Holds only the API passed in, and no response is cached between calls.
 */
class SingleTeamDataSourceImpl(private val liveSingleTeamApi: SingleTeamApi) : AliPayRepository {

    override suspend fun sendSingleTeamPeachRewardAsync(
        singleTeamId: String?,
        sceneType: String?,
        isFirstReq: Int
    ): SingleTeamPeachCountBean {
        // A new bean is built on every call, so results from earlier calls never leak into this
        // one.
        val singleTeamPeachCountBean = SingleTeamPeachCountBean()
        liveSingleTeamApi.rewardPeach(singleTeamId, sceneType, isFirstReq).execute().let {
            singleTeamPeachCountBean.success = it?.isSuccessful ?: true
            // When the body is missing, both counts fall back to 0, so a response with no body
            // reads as zero peaches remaining.
            singleTeamPeachCountBean.remainPeach = it?.body()?.remainPeach ?: 0
            singleTeamPeachCountBean.isRequest = it?.body()?.isRequest ?: 0
            return singleTeamPeachCountBean
        }
    }

    override suspend fun consumeSingleTeamPeach(
        singleTeamId: String?,
        targetId: String?,
        roomId: String?,
        sendType: Int,
        sceneType: String?
    ): Any? {
        // The result is returned untyped, so callers must read any status or body from it
        // themselves.
        return liveSingleTeamApi.consumePeach(singleTeamId, targetId, roomId, sendType, sceneType).execute()
    }

    override suspend fun followOthers(
        memberId: String?,
        sendIm: Boolean,
        source: String?,
        recomId: String?,
        pageTitle: String?
    ): SingleTeamConversation? {
        // 仅在请求成功时返回会话，否则返回 null
        return liveSingleTeamApi.follow(memberId, sendIm, source, recomId, pageTitle)?.execute()
            ?.takeIf { it?.isSuccessful == true }?.let {
                // A successful response without a body still yields a conversation, with
                // conversation_id 0, whereas an unsuccessful one yields null.
                SingleTeamConversation().apply {
                    conversation_id = it.body()?.conversation_id ?: 0
                }
            }
    }

    override suspend fun joinSingleTeam(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        scene: String?,
        videoType: Int
    ): SingleTeamStatusBean {
        val status = SingleTeamStatusBean()
        liveSingleTeamApi.joinSingleTeam(memberId, roomId, cupidId, scene, videoType).execute().let { response ->
            status.success = response?.isSuccessful ?: true
            status.status = response?.body()?.status ?: 0
            status.msg = response?.body()?.msg
            // The nested pay-fee status is copied field by field into a new bean even when it is
            // absent, in which case every field is null but payfee_single_status is still set.
            val payfeeSingleStatus = response?.body()?.payfee_single_status

            val payfeeSingleStatusBean = SingleTeamPayFeeSingleStatusBean()
            payfeeSingleStatusBean.member_id = payfeeSingleStatus?.member_id
            payfeeSingleStatusBean.cupid_id = payfeeSingleStatus?.cupid_id
            payfeeSingleStatusBean.brand = payfeeSingleStatus?.brand
            payfeeSingleStatusBean.expired_at = payfeeSingleStatus?.expired_at
            payfeeSingleStatusBean.payfee_singleparty_status = payfeeSingleStatus?.payfee_singleparty_status
            status?.payfee_single_status = payfeeSingleStatusBean

            status.join_content = response?.body()?.join_content
        }
        return status
    }

    override suspend fun getRelation(
        targetId: String?,
        needJoinExclusive: String?,
        needSpLike: Boolean,
        routeSource: String?
    ): RelationshipStatusBean {
        return liveSingleTeamApi.getRelation(targetId, routeSource).awaitPayload()
    }

    override suspend fun getSingleTeamInfo(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        needPayFeeSingle: String?
    ): SingleTeamSingleTeamInfoBean {
        val teamInfo = SingleTeamSingleTeamInfoBean()
        liveSingleTeamApi.getSingleTeamInfo(memberId, roomId, cupidId, needPayFeeSingle).execute().let { response ->
            teamInfo.status = response?.body()?.status ?: 0
            teamInfo.count = response?.body()?.count ?: 0
            teamInfo.count_desc = response?.body()?.count_desc ?: ""
            // The list starts empty and stays empty when the body or its members are missing, so
            // setMembers always receives a list; for two members in the body, two mapped members
            // are added in the same order.
            val members = mutableListOf<SingleTeamMember>()
            response?.body()?.members?.forEach { member ->
                members.add(SingleTeamMember().apply {
                    this.id = member.id
                    this.sex = member.sex
                    this.nickname = member.nickname
                    this.setAvatar_url(member.avatar_url)
                    this.online = member.online
                    // A CommonBean is created even when the member has no chat bean, leaving its
                    // chat id null.
                    this.setChatBean(CommonBean().apply {
                        this.setChat_id(member.chatBean?.chat_id)
                    })
                })
            }
            teamInfo.setMembers(members)
            teamInfo.expired_at = response?.body()?.expired_at ?: 0L
            teamInfo.setSingle_group_status_cp(response?.body()?.single_group_status_cp ?: 0)
            // Inside apply, this is the new bean and this@with is the config from the body, which
            // may be null. With no config, open, mic_discount and mic_rose_count all become 0, and
            // a config bean is still set on the result.
            with(response?.body()?.payfee_single_cfg) {
                teamInfo.setPayfee_single_cfg(SingleTeamFeeSingleGroupBean().apply {
                    this.setOpen(this@with?.getOpen() ?: 0)
                    this.setMic_discount(this@with?.getMic_discount() ?: 0)
                    this.setMic_rose_count(this@with?.getMic_rose_count() ?: 0)
                })
            }
        }
        return teamInfo
    }
}
