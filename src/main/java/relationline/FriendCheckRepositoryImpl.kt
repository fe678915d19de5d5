/*
 * The audio mic stage's relations: each member pair is checked with POST
 * /v3/relations/bosom_friends_check_multi (one answer a pair, in order; category 0 is no relation),
 * and the mics of a relation are looked up in the room's seats (LiveRoomHolder).
 */
package relationline

import app.api.ApiService
import app.liveroom.service.LiveRoomHolder
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.FriendRelationIdsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import relation.MemberRelation

class FriendCheckRepositoryImpl : FriendCheckRepository {

    override suspend fun fetchRelations(pairs: List<Pair<String, String>>): List<MemberRelation> = withContext(Dispatchers.IO) {
        val body = FriendRelationIdsBean().apply { ids = pairs.map { "${it.first},${it.second}" } }
        val answers = try {
            NetworkManager.createService(ApiService::class.java).checkBosomFriendsMulti(body).execute().body()?.data
        } catch (e: Exception) {
            null
        } ?: return@withContext emptyList()
        pairs.zip(answers).filter { (_, answer) -> answer != null && answer.category > 0 }.map { (pair, answer) ->
            MemberRelation(pair, answer.category, answer.friend_level, answer.is_high_friend_level == true)
        }
    }

    override suspend fun getRelationMicIds(relations: List<MemberRelation>): List<Int> {
        val audioMics = LiveRoomHolder.getSeats().filter { it.seatInfo.type == "audio" }.associate { it.member.id to it.seatInfo.seatId }
        return relations.mapNotNull { relation ->
            val first = audioMics[relation.ids.first] ?: return@mapNotNull null
            val second = audioMics[relation.ids.second] ?: return@mapNotNull null
            if (kotlin.math.abs(first - second) == 1) minOf(first, second) else null
        }.distinct()
    }
}
