/*
 * The Koin modules of instant messaging, and the entry that the rest of the app uses to reach the
 * IM client. AppDelegate starts Koin with the modules this set returns; getService and
 * getChatRoomApi answer null until Koin has started.
 */
package im

import im.chat.ChatRoomApi
import im.chat.ImFacade
import im.chat.ImRepository
import im.chat.StandInImService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.dsl.module

object ImManager {
    /** The message database monitor's settings as TimedSqlStatement reads them (messaging.ImManager). */
    fun config(): SqlMonitorConfig = SqlMonitorConfig

    object SqlMonitorConfig {
        fun slowSqlThreshold(): Long = messaging.ImManager.getConfig().slowQueryThreshold
    }


    private val imModule = module {
        single { StandInImService(androidContext().cacheDir) }
        single<ImFacade> { val client = get<StandInImService>(); ImRepository(client, client) }
        single<UnreadSender> { ConversationUnreadSender() }
    }

    @JvmStatic
    fun koinModules(): List<Module> = listOf(imModule)

    /** The IM client's files for a log upload, labelled; the file is null while the client has none. */
    @JvmStatic
    fun getImFiles(): List<Pair<String, java.io.File?>> =
        listOf("cache" to GlobalContext.getOrNull()?.getOrNull<StandInImService>()?.getCacheDir())

    /** The IM client: login, listeners and chat-room state. */
    @JvmStatic
    fun getService(): ImFacade? = GlobalContext.getOrNull()?.getOrNull<ImFacade>()

    /** The chat-room requests (join, members, room info) of the same client. */
    @JvmStatic
    fun getChatRoomApi(): ChatRoomApi? = getService()

    /** Whether the IM client is logged in (strict: logged in by this client's own status). */
    @JvmStatic
    fun isLoggedIn(strict: Boolean = false): Boolean = getService()?.getStatus() == chatroom.ChatRoomStatus.LOGINED

    /**
     * Logs the IM client in (loginForce: even when logged in; sync: check the login first); callback
     * gets the result. Once in, what arrived while the member was away is pulled into the local IM
     * store: the conversation list and the offline messages, from the member's saved cursors on.
     */
    @JvmStatic
    fun login(loginForce: Boolean, sync: Boolean, callback: callback.ResultCallback<com.obrovan.core.im.common.bean.ImLoginBean>?) {
        val service = getService()
        if (service == null) {
            callback?.onFailed(-1)
            return
        }
        service.login(loginForce, sync, object : callback.ResultCallback<com.obrovan.core.im.common.bean.ImLoginBean> {
            override fun onSuccess(param: com.obrovan.core.im.common.bean.ImLoginBean) {
                param.account?.let { syncStore(it, param.token) }
                callback?.onSuccess(param)
            }

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback?.onException(exception)
            }
        })
    }

    private fun syncStore(uid: String, token: String?) {
        sync.SyncState.boxSeqId = storage.KeyValueStore.getLong("zy_box_v1$uid")
        sync.SyncState.lastConvTime = storage.KeyValueStore.getLong("zy_last_conv_time_v1$uid")
        val repo = im.msg.MsgRepository()
        pullConversations(repo, uid, token)
        repo.pullMsg(uid, sync.SyncState.boxSeqId, token) { im.store.ImDatabaseManager.saveMessage(it, "offline") }
    }

    /** Pages the conversation list from the saved time until the server says it ended. */
    private fun pullConversations(repo: im.msg.MsgRepository, uid: String, token: String?) {
        repo.getConversationList(uid, sync.SyncState.lastConvTime ?: 0L, token) { list, end ->
            list?.forEach { im.store.ImDatabaseManager.saveConversation(it) }
            if (!end) pullConversations(repo, uid, token)
        }
    }

    private val workScope by lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default) }

    /** The scope of the IM client's background work (message sync); null until Koin has started. */
    @JvmStatic
    fun scope(): kotlinx.coroutines.CoroutineScope? = if (GlobalContext.getOrNull() == null) null else workScope

    /** The unread counts of the IM client, or null while none is registered. */
    @JvmStatic
    fun getSender(): UnreadSender? = GlobalContext.getOrNull()?.getOrNull<UnreadSender>()
}
