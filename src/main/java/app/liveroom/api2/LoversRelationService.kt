/*
 * Fetches live relation data for a cupid plus one male and one female member, wrapped in
 * ResponseBaseBean inside Za.s.
 */
package app.liveroom.api2

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.repo.datasource.server.response.LoversRelationResponse

import uD.se_2
import uD.ss_2

interface LoversRelationService {
    @se_2("v3/relations/live_relations")
    fun getLoversRelations(@ss_2("cupid") cupid: String, @ss_2("male_id") maleId: String, @ss_2("female_id") femaleId: String): Za.s<ResponseBaseBean<LoversRelationResponse>>

}
