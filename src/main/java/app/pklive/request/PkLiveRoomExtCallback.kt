/*
 * Delivers the body of a successful room extension reply to the optional callback. A failed reply,
 * an empty body and any transport failure are dropped without notice.
 */
package app.pklive.request

import com.daltavia.ui.live.pk_live.bean.PkLiveRoomBaseExt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PkLiveRoomExtCallback internal constructor(private val onResult: ((PkLiveRoomBaseExt) -> Unit)?) :
    Callback<PkLiveRoomBaseExt> {
    override fun onResponse(call: Call<PkLiveRoomBaseExt>, response: Response<PkLiveRoomBaseExt>) {
        if (response.isSuccessful) response.body()?.let { onResult?.invoke(it) }
    }

    override fun onFailure(call: Call<PkLiveRoomBaseExt>, t: Throwable) = Unit
}
