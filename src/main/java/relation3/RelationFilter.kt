/*
 * Pairs each mic seat with the seat after it and finds, for each adjacent pair, the first relation
 * linking their members' keys. The result has one slot per pair, and a slot is null where no
 * relation matches.
 */
package relation3

import util.StringUtils
import ktv.MicSeat2
import relation.MemberRelation
import util.CollectionUtils

object RelationFilter {

    fun filterRelations(seats: List<MicSeat2?>, relations: List<MemberRelation>): List<MemberRelation?> {
        // Fewer than two seats give no adjacent pairs.
        if (seats.size <= 1) {
            return CollectionUtils.emptyList()
        }
        val result = ArrayList<MemberRelation?>(seats.size)
        // Three seats give two entries, for pairs (0,1) and (1,2).
        for (index in 0 until seats.size - 1) {
            val currentSeat = seats[index]
            val nextSeat = seats[index + 1]
            var foundRelation: MemberRelation? = null
            for (relation in relations) {
                val first = currentSeat?.member?.memberKey ?: ""
                val second = nextSeat?.member?.memberKey ?: ""
                if (isRelationBetween(relation, first, second)) {
                    foundRelation = relation
                    break
                }
            }
            result.add(foundRelation)
        }
        return result
    }

    /**
     * Key order does not matter, so either member may be listed first in the relation.
     */
    fun isRelationBetween(relation: MemberRelation, id: String, targetId: String): Boolean {
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(targetId)) {
            return false
        }
        return (relation.ids.first == id && relation.ids.second == targetId) ||
                (relation.ids.second == id && relation.ids.first == targetId)
    }
}
