/*
 * Fetches the lovers relation among a cupid and two members, returning a non-null response.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.datasource.server.response.LoversRelationResponse

interface LoversRelationRepository {

    /**
     * cupId 丘比特的id
     * maleId 其中一个人的id
     * femaleId 另一个人的id
     */
    suspend fun getLoversRelation(cupId: String, maleId: String, femaleId: String): LoversRelationResponse
}
