/*
 * Requests live statuses for the given member ids in one request and never returns null; a failed
 * request gives an empty list.
 */
package app.home.repo

import com.daltavia.ui.me.bean.LiveStatus
import app.network3.NetworkManager
import app.api.LiveStatusApi

class HomeLiveStatusRepoImpl : LiveStatusRepo {

    override suspend fun getLiveStatus(member_id: List<String>): List<LiveStatus> {
        // The status list comes from LiveStatusApi; a failed request gives an empty list.
        return try {
            NetworkManager.createService(LiveStatusApi::class.java).getLiveStatusList(member_id)
                .also { livestatus.LiveStatusCache.put(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
