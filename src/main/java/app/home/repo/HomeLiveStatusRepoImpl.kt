/*
 * Requests live statuses for the given member ids in one blocking call and never returns null.
 */
package app.home.repo

import com.daltavia.ui.me.bean.LiveStatus
import app.network3.NetworkManager
import service.LiveStatusService

class HomeLiveStatusRepoImpl : LiveStatusRepo {

    override suspend fun getLiveStatus(member_id: List<String>): List<LiveStatus> {
        val call = NetworkManager
            .createService(LiveStatusService::class.java)
            .getUserLiveStatusList(member_id)

        val response = call.execute()
        // A failed status, a null response or missing data all give an empty list.
        return if (response?.isSuccessful == true) {
            response.data ?: emptyList()
        } else {
            emptyList()
        }
    }
}
