/*
 * Server call for a room's rank entrance: the cupid (host) id and the room mode give the stage to
 * show and its data, in the {code, data, error} envelope.
 */
package datasource

import com.daltavia.feature.live.rank.repo.datasource.resp.EntranceBean
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

interface RankDataSource {
    @GET("v3/rank/entrance")
    fun fetchRankEntrance(@Query("cupid_id") cupidId: String, @Query("mode") mode: String): ApiCall2<EntranceBean>?
}
