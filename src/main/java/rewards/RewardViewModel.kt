/*
 * The to-private tool's view model (ToPrivateTool): switchMode loads the first page of the guests who
 * applied for the private room (room, presenter, the male guest on the mic, the female guest, page)
 * through the room's SwitchModeRepo, and getMemberFlow hands the list on, so the tool opens the
 * applied list or, with nobody applied, the invite dialog.
 */
package rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.repo.SwitchModeRepo
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class RewardViewModel(private val switchModeRepo: SwitchModeRepo) : ViewModel() {

    fun getMemberFlow(): Flow<List<RoomMemberBean>?> = switchModeRepo.getMemberListFlow() ?: emptyFlow()

    fun switchMode(roomId: String?, cupidId: String?, curMaleId: String?, femaleId: String?, page: Int) {
        viewModelScope.launch {
            runCatching { switchModeRepo.getApplyedList(roomId ?: "", cupidId, curMaleId, femaleId, page) }
        }
    }
}
