/*
 * Fetches and updates a PK room's announcement. Each method creates a PkLiveApi service, builds
 * the call and enqueues it with a matching callback class. Results reach onSuccess only
 * through those callbacks, which decide whether it fires.
 */
package app.pklive.request

import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import app.network3.NetworkManager
import api.pklive.PkLiveApi

class PkAnnouncementRepo{
    fun fetchPkAnnouncement(live_id: String?, room_id: String?, onSuccess: (PKRoomAnnouncementBean?) -> Unit){
        val apiService = NetworkManager.createService(PkLiveApi::class.java)
        val apiCall = apiService.getAnnouncement(live_id, room_id)
        val callback = PkAnnouncementFetchCallback(onSuccess)
        apiCall.enqueue(callback)
    }

    fun updatePkAnnouncement(live_id: String?, room_id: String?, text: String?, onSuccess: (PKRoomAnnouncementBean?) -> Unit){
        val apiService = NetworkManager.createService(PkLiveApi::class.java)
        val apiCall = apiService.setAnnouncement(live_id, room_id, text)
        val callback = PkAnnouncementUpdateCallback(onSuccess)
        // Unlike the fetch path, the update callback also shows a toast when isSuccessful is false.
        apiCall.enqueue(callback)
    }
}
