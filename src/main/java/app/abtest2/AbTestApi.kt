/*
 * Declares the request that sends experiment ids as the eids parameter and returns responses keyed
 * by experiment id.
 */
package app.abtest2

import com.daltavia.abtest.new_test.bean.ABNewExperimentResponse
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

interface AbTestApi {
    @GET("v3/new_ab_test/group")
    fun fetchAbGroups(
        @Query("eids") eids: String,
    ): ApiCall2<Map<String, ABNewExperimentResponse>>
}
