/*
 * Supplies audience-side data after a room closes, plus follow and relationship status for a given
 * target id.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.core.liveroom.repo.datasource.server.response.AudienceClosedData

interface AudienceClosedRepository {

    suspend fun getAudienceClosedData(): List<AudienceClosedData>?

    suspend fun isFollowed(targetId: String): Boolean

    suspend fun getRelationshipStatus(targetId: String): RelationshipStatusBean?

}
