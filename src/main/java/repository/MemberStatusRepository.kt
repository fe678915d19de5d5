/*
 * Asks the server for the live status of members (v3/live/user_status_list_new); a failed
 * request gives null.
 */
package repository

import app.api.LiveStatusApi
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.LiveStatus

class MemberStatusRepository {
    suspend fun fetchStatuses(memberId: String): List<LiveStatus>? =
        runCatching { NetworkManager.createService(LiveStatusApi::class.java).getLiveStatusList(listOf(memberId)) }
            .getOrNull()
}
