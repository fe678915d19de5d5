/*
 * Fetches nearby members with a blocking call and exposes them through an Observable: fetchNearbyUsers
 * wraps fetchNearbyEmitter, which emits the body's data once and then completes.
 */
package app.chat.message

import app.message.api.NearbyMembersApi
import app.network3.NetworkManager
import com.daltavia.ui.message.bean.NearbyBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class NearbyFetcher {

    private val TAG = NearbyFetcher::class.java.simpleName

    private fun fetchNearbyEmitter(emitter: ObservableEmitter<List<NearbyBean>>) {
        val service = NetworkManager
            .createService(NearbyMembersApi::class.java)

        val std = service
            .fetchNearby("d52ecd5e83--B")
            .execute()

        // A failed response or null data emits nothing, but the emitter still completes.
        if (std.isSuccessful) {
            std.body()?.data?.let { emitter.onNext(it) }
        }

        emitter.onComplete()
    }

    fun fetchNearbyUsers(): Observable<List<NearbyBean>> = Observable.create<List<NearbyBean>> { fetchNearbyEmitter(it) }
}
