/*
 * Declares one call to the v3/chats/msgs path, taking a string map as its parameters.
 */
package app.data

import Za.s
import com.obrovan.data.message.bean.SyncMsgResponse
import uD.se_2
import uD.st_2

interface SyncMsgApi {
    @se_2("v3/chats/msgs")
    fun syncMessages(@st_2 params: Map<String, String>): s<SyncMsgResponse>
}
