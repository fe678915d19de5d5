/*
 * Declares a single request that takes a cupid_id value and yields an ApiCall2 of SollaLinBean.
 */
package sollalin

import apicall.ApiCall2
import com.daltavia.featurelive.galdeto.repo.datasource.resp.SollaLinBean
import retrofit2.http.GET
import retrofit2.http.Query

interface SollaLinApi {
    @GET("v3/video_rooms/rude_pk/get_pk_status")
    fun getSollaLin(@Query("cupid_id") cupidId: String): ApiCall2<SollaLinBean>
}
