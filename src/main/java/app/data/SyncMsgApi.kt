/*
 * Declares one call to the v3/chats/msgs path, taking a string map as its parameters.
 */
package app.data

import Za.EnvelopeCall
import com.obrovan.data.message.bean.SyncMsgResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SyncMsgApi {
    @GET("v3/chats/msgs")
    fun syncMessages(@QueryMap params: Map<String, String>): EnvelopeCall<SyncMsgResponse>
}
