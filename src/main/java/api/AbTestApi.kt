/*
 * Backend calls of the A/B test manager: the experiment list, the group of one experiment for this
 * device's distinct id, and the report of a first assignment.
 */
package api

import com.daltavia.abtest.bean.AbExperiment
import com.daltavia.abtest.bean.AbGroups
import com.obrovan.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AbTestApi {
    @GET("v3/ab_test/experiments")
    fun getExperiments(): Call<List<AbExperiment>>

    @GET("v3/ab_test/group")
    fun fetchGroup(@Query("s_id") sId: String, @Query("t_id") tId: String?, @Query("d_id") dId: String?): Call<AbGroups>

    @FormUrlEncoded
    @POST("v3/ab_test/report")
    fun reportResult(
        @Field("s_id") sId: String,
        @Field("t_id") tId: String?,
        @Field("g_id") gId: String?,
        @Field("d_id") dId: String?
    ): Call<ApiResult>
}
