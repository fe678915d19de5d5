/*
 * Fetches the rank entrance from RankDataSource and copies it field by field into a RankEntrance.
 * The response data is read as an EntranceBean, and the top list is built from stage_1. The stage
 * two and three objects come from stage_2, stage_3 and rank_info, and nulls anywhere fall back to
 * defaults rather than stopping the mapping.
 */
package app.live.rank

import rank.RankEntrance
import rank.RankLiveStatus
import rank.RankStageThree
import rank.RankStageTwo
import rank.RankTopItem
import datasource.RankDataSource
import com.daltavia.feature.live.rank.repo.datasource.resp.EntranceBean

class RankShowsDataSourceImpl(private val dataSource: RankDataSource) :
    RankShowsRepo {
    override suspend fun rankEntrance(
        cupidId: String,
        mode: String
    ): RankEntrance {
        val result =
            dataSource.fetchRankEntrance(cupidId, mode)?.execute(false)
        val entranceBean = result?.data as EntranceBean?

        val rankEntranceBean = RankEntrance()
        // When the request yields nothing, the result is a RankEntrance with success false, stage
        // 0, autoUnfold 0, unfoldSecond 10 and an empty top list.
        rankEntranceBean.setSuccess(result?.isSuccess ?: false)
        rankEntranceBean.setStage(entranceBean?.stage ?: 0)
        rankEntranceBean.setAutoUnfold(entranceBean?.auto_unfold ?: 0)
        rankEntranceBean.setUnfoldSecond(entranceBean?.unfold_second ?: 10L)

        val rankTopItemList = ArrayList<RankTopItem>()
        // Each topN entry becomes a RankTopItem carrying its own RankLiveStatus; a null
        // live_status gives all-null status fields and isLive false.
        entranceBean?.stage_1?.topN?.forEach { top ->
            val liveStatus = RankLiveStatus().apply {
                setSceneId(top.live_status?.scene_id)
                setSceneType(top.live_status?.scene_type)
                setRoomId(top.live_status?.room_id)
                setDesc(top.live_status?.desc)
                setSimpleDesc(top.live_status?.simple_desc)
                setStatus(top.live_status?.status)
                setLive(top.live_status?.is_live ?: false)
            }
            val rankTopItem = RankTopItem().apply {
                setHide(top.hide)
                setNickname(top.nickname)
                setAvatar(top.avatar)
                setId(top.id)
                setRank(top.rank)
                setScore(top.score)
                setLiveStatus(liveStatus)
            }
            rankTopItemList.add(rankTopItem)
        }
        rankEntranceBean.setTopList(rankTopItemList)

        rankEntranceBean.setStageOneContent(entranceBean?.stage_1?.content)

        val rankStageTwo = RankStageTwo()
        rankStageTwo.setRankCategory(entranceBean?.stage_2?.rank_category)
        rankStageTwo.setContent(entranceBean?.stage_2?.content)
        // Only a positive interval is applied; a zero, negative or null value leaves the refresh
        // interval untouched.
        entranceBean?.stage_2?.request_interval?.let {
            if (it > 0) {
                rankEntranceBean.setRefreshInterval(it)
            }
        }
        rankEntranceBean.setStageTwo(rankStageTwo)


        val rankStageThree = RankStageThree()
        rankStageThree.setRankCategory(entranceBean?.stage_3?.rank_category)
        // The stage-three rank comes from rank_info rather than stage_3, defaulting to 0.
        rankStageThree.setRank(entranceBean?.rank_info?.rank ?: 0)
        rankStageThree.setRankContent1(entranceBean?.stage_3?.rank_content_1)
        rankStageThree.setRankContent3(entranceBean?.stage_3?.rank_content_3)
        rankStageThree.setRankContent2(entranceBean?.stage_3?.rank_content_2)
        // This is set after stage_2's interval, so a positive rest_second wins: request_interval
        // 30 and rest_second 5 give 5, while rest_second 0 keeps 30.
        entranceBean?.stage_3?.rest_second?.let {
            if (it > 0) {
                rankEntranceBean.setRefreshInterval(it)
            }
        }
        rankEntranceBean.setStageThree(rankStageThree)
        return rankEntranceBean
    }
}
