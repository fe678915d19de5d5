/*
 * Works out which mic seats show a relation line. refreshAudioMicRelations turns a seat-to-member
 * map into pairs of members on adjacent seat numbers and asks FriendCheckRepository for the seat
 * indexes of those pairs. It then emits the result on seatMembersFlow. The call runs in
 * viewModelScope and emits an empty list when fewer than two seats are given or no adjacent pair
 * has both seats filled.
 */
package app.pk.relation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ktv.MicSeat2
import repository.FriendCheckRepository

class PkRelationViewModel(private val relationLineRepo: FriendCheckRepository) : ViewModel() {

    /**
     * Starts empty, so collectors see no lines until the first refresh emits.
     */
    private val _seatMembersState = MutableStateFlow(emptyList<Int>())
    val seatMembersFlow: StateFlow<List<Int>> = _seatMembersState.asStateFlow()

    /**
     * 更新麦位连心状态
     */
    fun refreshAudioMicRelations(
        members: Map<String, V2Member?>,
        seatMembers: List<MicSeat2>
    ) {
        viewModelScope.launch {
            val pairIds: MutableList<Pair<String, String?>> =
                ArrayList(members.size)
            // Seat ids are the map keys and must parse as integers, because sorting and the
            // adjacency check call toInt on them.
            for ((seatId, member) in members) {
                pairIds.add(seatId to member?.id)
            }

            // 按麦位序号排序
            val sortedPairs = pairIds.sortedWith(SeatIdComparator())
            val availablePairs: MutableList<Pair<String, String>> =
                ArrayList()

            if (sortedPairs.size <= 1) {
                return@launch _seatMembersState.emit(emptyList())
            }
            // 相邻麦位上的两个用户组成一对
            for (index in sortedPairs.indices) {
                val (currentSeatId, currentMemberId) = sortedPairs[index]
                val nextPair: Pair<String, String?> =
                    sortedPairs.getOrNull(index + 1) ?: continue
                // Example: seats 1, 2 and 4 give a pair only for seats 1 and 2, since 4 minus 2 is
                // 2. Empty seats carry a null id and form no pair.
                if (nextPair.first.toInt() - currentSeatId.toInt() == 1) {
                    val nextMemberId: String? = nextPair.second
                    if (currentMemberId != null && nextMemberId != null) {
                        availablePairs.add(currentMemberId to nextMemberId)
                    }
                }
            }

            if (availablePairs.isEmpty()) {
                return@launch _seatMembersState.emit(emptyList<Int>())
            }

            // Only pairs with both members present reach the repository, along with the full seat
            // list.
            val seatIndexes = this@PkRelationViewModel.relationLineRepo.getRelationSeatIndexes(availablePairs, seatMembers)

            _seatMembersState.emit(seatIndexes)
        }
    }
}
