/*
 * The private room's UI state that the room's fragments share (activity scope): whether the viewer
 * joined the private stage and which seat the viewer holds there.
 */
package stage

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PrivateRoomUiViewModel : ViewModel() {

    val stage = MutableStateFlow<PrivateRoomStage.StageState>(PrivateRoomStage.StageState.Idle)

    val seat = MutableStateFlow<SeatUpdate.Seat>(SeatUpdate.Seat.Audience)

    fun stageState(): Flow<PrivateRoomStage.StageState> = stage

    fun seatStateFlow(): Flow<SeatUpdate.Seat> = seat
}
