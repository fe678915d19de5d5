/*
 * Wraps each AliPayRepository call in withContext(Dispatchers.IO) so the blocking requests run off
 * the caller's thread. Two calls reshape their results for the UI. sendMyCall returns the caller's
 * own toast text when the send succeeds. getQuickResponse keeps only the first group of the list.
 */
package app.mycall

import app.mycall.bean.MyCallListResult
import app.mycall.bean.MyCallPopState
import app.mycall.bean.RoundsResult
import com.daltavia.ui.message.bean.MessageLiveRoomEntrance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the MyCall requests of the repository on the IO dispatcher.
 */
class SendHelloUseCase(private val mRepo: AliPayRepository) {
    suspend fun getMyCallList(chatId: String): MyCallListResult? = withContext(Dispatchers.IO) {
        return@withContext mRepo.getMyCallList(chatId)
    }

    suspend fun sendMyCall(id: Long, chatId: String, traceId: String, mCallToast: String?): String? =
        withContext(Dispatchers.IO) {
            // mCallToast is returned unchanged on success, so a null toast looks the same to the
            // caller as a failed send.
            return@withContext if (mRepo.sendMyCall(id, chatId, traceId)) {
                mCallToast
            } else {
                // The request failed
                null
            }
        }

    suspend fun requestMessageLiveRoomEntrance(): MessageLiveRoomEntrance? = withContext(Dispatchers.IO) {
        return@withContext mRepo.getMessageLiveRoomEntrance()
    }

    suspend fun getQuickResponse(chatId: String): MyCallPopState? = withContext(Dispatchers.IO) {
        val get = mRepo.getMyCallList(chatId)
        // A null result and an empty list both give null. Otherwise the first group is returned:
        // for [A, B] that is A, which carries the list's shared traceId.
        if (get == null || get.list.isEmpty()) {
            return@withContext null
        }
        val firstItem = get.list[0]
        return@withContext firstItem
    }

    suspend fun getSendCallSchedule(chatId: String): RoundsResult? = withContext(Dispatchers.IO) {
        return@withContext mRepo.getSendCallSchedule(chatId)
    }
}
