/*
 * Relations between members on neighbouring audio mics: fetches the relation of each member pair,
 * and answers the mic ids whose line to the next mic shows a relation.
 */
package relationline

import relation.MemberRelation

interface FriendCheckRepository {
    /** The relation of each pair (member id, member id) that has one. */
    suspend fun fetchRelations(pairs: List<Pair<String, String>>): List<MemberRelation>

    /** For each relation of two members on neighbouring audio mics, the lower of their mic ids. */
    suspend fun getRelationMicIds(relations: List<MemberRelation>): List<Int>
}
