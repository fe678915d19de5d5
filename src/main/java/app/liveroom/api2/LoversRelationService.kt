/*
 * Fetches live relation data for a cupid plus one male and one female member, wrapped in
 * ResponseBaseBean inside Za.s.
 */
package app.liveroom.api2

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.repo.datasource.server.response.LoversRelationResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface LoversRelationService {
    @GET("v3/relations/live_relations")
    fun getLoversRelations(@Query("cupid") cupid: String, @Query("male_id") maleId: String, @Query("female_id") femaleId: String): Za.EnvelopeCall<ResponseBaseBean<LoversRelationResponse>>

}
