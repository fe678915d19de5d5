/*
 * The greeting-group ("my call") requests of a chat: its groups, sending one, the male guide card
 * and the chat's greeting progress. MyCallPopRepoImp serves it from the API.
 */
package app.mycall

import app.mycall.bean.MyCallListResult
import app.mycall.bean.RoundsResult
import com.daltavia.ui.message.bean.MessageLiveRoomEntrance

interface AliPayRepository {
    suspend fun getMyCallList(chatId: String): MyCallListResult?
    suspend fun sendMyCall(groupId: Long, chatId: String, traceId: String): Boolean
    suspend fun getMessageLiveRoomEntrance(): MessageLiveRoomEntrance?
    suspend fun getSendCallSchedule(chatId: String): RoundsResult?
}
