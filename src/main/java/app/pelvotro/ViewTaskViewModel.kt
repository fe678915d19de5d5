/*
 * Asks the repository for a view task and, while the answer carries a positive delay_time, waits
 * that many seconds and asks again. It runs in viewModelScope, so clearing the view model stops
 * the chain.
 */
package app.pelvotro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.url.TaskStatus
import kotlinx.coroutines.launch

class ViewTaskViewModel(private val viewTaskRepo: ViewTaskRepository) : ViewModel() {

    private val TAG = ViewTaskViewModel::class.java.simpleName

    private suspend fun delayGetViewTask(
        chatRoomId: String,
        action: String,
        roomId: String,
        anchorId: String
    ) {
        val viewTaskBean = viewTaskRepo.getViewTask(chatRoomId, action, roomId, anchorId) ?: return
        val delay = viewTaskBean.delay_time
        if (delay <= 0) return
        LogManager2.logger.i(TAG, "delay_time = $delay")
        kotlinx.coroutines.delay(delay * 1000)
        LogManager2.logger.i(TAG, "delay-------------------")
        // Repeats the request with TaskStatus.COMPLETE in place of the caller's action. A null
        // bean or a delay of zero or less ends the chain.
        delayGetViewTask(
            chatRoomId,
            TaskStatus.COMPLETE.value,
            roomId,
            anchorId
        )
    }

    fun getViewTaskDelayTime(chatRoomId: String, action: String, roomId: String, anchorId: String) {
        viewModelScope.launch {
            delayGetViewTask(chatRoomId, action, roomId, anchorId)
        }
    }
}
