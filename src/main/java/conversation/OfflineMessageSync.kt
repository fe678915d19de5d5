/*
 * Pulls the messages that arrived while the app was away: the home screen calls sync once the
 * member's configuration is loaded. The work is done by the MessageSyncRepo that Koin provides;
 * before the message module is registered nothing is pulled.
 */
package conversation

import com.obrovan.data.message.bean.SyncRequest
import data.message.sync.MessageSyncRepo
import org.koin.core.context.GlobalContext

object OfflineMessageSync {

    @JvmStatic
    fun sync() {
        val repo = GlobalContext.getOrNull()?.getOrNull<MessageSyncRepo>() ?: return
        repo.syncMessage(SyncRequest(chatId = "0"), "main")
    }
}
