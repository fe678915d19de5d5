/*
 * Suspend contract for the call list and group actions; MyCallRepoImpl answers each with a data
 * value, a success flag or an id.
 */
package app.message.mycall

import com.daltavia.ui.message.editcall.bean.MyCallListResponse

interface MyCallRepo {

    suspend fun getMyCallList(total: Int): MyCallListResponse?

    // 发送开场白
    suspend fun sendMyCall(groupId: Long, chatId: String?, traceId: String?): Boolean

    // 删除开场白
    suspend fun deleteMyCall(groupId: Long): Long

    // 自动开场白开关
    suspend fun changeAutoReply(entrance: String?, status: Int): Boolean
}
