/*
 * Data source of the single-team feature: the network calls that SingleTeamDataSourceImpl makes
 * through SingleTeamApi, turned into the repository's beans.
 */
package singleteam.datasource

import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPeachCountBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation

/**
 * Declares the single-team calls as suspend functions, so each must be called from a coroutine and
 * waits there until its answer comes back as a bean. Every id and scene argument is a nullable
 * String, so callers may pass null where they lack one.
 */
interface AliPayRepository {
    suspend fun sendSingleTeamPeachRewardAsync(singleTeamId: String?, sceneType: String?, isFirstReq: Int): SingleTeamPeachCountBean

    /**
     * Returns Any?, so callers get no typed answer from consuming a peach.
     */
    suspend fun consumeSingleTeamPeach(singleTeamId: String?, targetId: String?, roomId: String?, sendType: Int, sceneType: String?): Any?

    suspend fun followOthers(memberId: String?, sendIm: Boolean, source: String?, recomId: String?, pageTitle: String?): SingleTeamConversation?

    suspend fun joinSingleTeam(memberId: String?, roomId: String?, cupidId: String?, scene: String?, videoType: Int): SingleTeamStatusBean

    /**
     * needJoinExclusive is passed as a String while needSpLike is a Boolean, so the two flags take
     * different forms.
     */
    suspend fun getRelation(targetId: String?, needJoinExclusive: String?, needSpLike: Boolean, routeSource: String?): RelationshipStatusBean

    suspend fun getSingleTeamInfo(memberId: String?, roomId: String?, cupidId: String?, needPayFeeSingle: String?): SingleTeamSingleTeamInfoBean
}
