/*
 * View model of a match room's stage, resolved per fragment scope by the match room's
 * StageViewModelProducer. The match room page keeps its seats in the room's LiveRoomViewModel; nothing else of
 * the stage model is named by its callers.
 */
package stage

import androidx.lifecycle.ViewModel

class StageViewModel : ViewModel()
