/*
 * Declares a single request that takes a cupid_id value and yields an ApiCall2 of SollaLinBean.
 */
package sollalin

import apicall.ApiCall2
import com.daltavia.featurelive.galdeto.repo.datasource.resp.SollaLinBean
import uD.se_2
import uD.ss_2

interface SollaLinApi {
    @se_2("v3/video_rooms/rude_pk/get_pk_status")
    fun getSollaLin(@ss_2("cupid_id") cupidId: String): ApiCall2<SollaLinBean>
}
