/*
 * Declares the request that sends experiment ids as the eids parameter and returns responses keyed
 * by experiment id.
 */
package app.abtest2

import com.daltavia.abtest.new_test.bean.ABNewExperimentResponse
import network.ApiCall2
import uD.se_2
import uD.ss_2

interface AbTestApi {
    @se_2("v3/new_ab_test/group")
    fun fetchAbGroups(
        @ss_2("eids") eids: String,
    ): ApiCall2<Map<String, ABNewExperimentResponse>>
}
