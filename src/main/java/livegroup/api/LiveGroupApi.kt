/*
 * Backend calls of the small-team (live group) feature used by the home screen: the team tags
 * and the daily bonus gifts of a quality user.
 */
package livegroup.api

import com.daltavia.ui.home.bean.GiftDataWrapper
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

interface LiveGroupApi {
    @GET("v3/small_teams/tags")
    fun getSyriVelTags(): Call<ResponseBaseBean<List<String>>>

    @GET("v3/small_teams/quality_user_bonus")
    fun getQualityUserBonus(): Call<ResponseBaseBean<GiftDataWrapper>>
}
