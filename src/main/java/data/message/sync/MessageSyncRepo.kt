/*
 * Pulls chat messages from the server into the local message database (see MessageSyncRepoImp).
 */
package data.message.sync

import com.obrovan.data.message.bean.SyncRequest

interface MessageSyncRepo {

    /** Starts pulling the messages of request.chatId; page names the caller for the logs. */
    fun syncMessage(request: SyncRequest, page: String)
}
