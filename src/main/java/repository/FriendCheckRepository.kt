/*
 * Relation lines between members on neighbouring mic seats: given the member pairs of adjacent
 * seats and the seat list, answers the seat indexes that get a relation line.
 */
package repository

import ktv.MicSeat2

interface FriendCheckRepository {
    suspend fun getRelationSeatIndexes(pairs: List<Pair<String, String>>, seatMembers: List<MicSeat2>): List<Int>
}
