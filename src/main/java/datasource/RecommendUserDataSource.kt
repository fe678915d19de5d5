/*
 * The recommended members with the given ids (the recommend-user repository's server side).
 */
package datasource

import com.daltavia.ui.home.repository.bean.RecommendUserBean
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendUserDataSource {
    @GET("v3/members/recommend_users")
    fun fetchUsers(@Query("member_ids[]") memberIds: List<String>?): ApiCall2<List<RecommendUserBean>>
}
