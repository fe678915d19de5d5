/*
 * The live status of the members a chat shows: the last statuses fetched (v3/live/user_status_list_new)
 * stay in memory, so a later load without refresh answers from there. A failed request gives an
 * empty list.
 */
package chat

import app.api.LiveStatusApi
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.LiveStatus

object ChatRepository {
    private val cache = LinkedHashMap<List<String>, List<LiveStatus>>()
    private var latest: List<LiveStatus> = emptyList()

    suspend fun loadStatuses(memberIds: List<String>, refresh: Boolean): List<LiveStatus> {
        if (!refresh) synchronized(cache) { cache[memberIds] }?.let { return it }
        val result = runCatching {
            NetworkManager.createService(LiveStatusApi::class.java).getLiveStatusList(memberIds)
        }
        val statuses = result.getOrDefault(emptyList())
        if (result.isSuccess) synchronized(cache) { cache[memberIds] = statuses }
        return statuses
    }

    fun updateLiveStatuses(statuses: List<LiveStatus>) {
        latest = statuses
    }

    fun latestStatuses(): List<LiveStatus> = latest
}
