/*
 * Wraps the IM server calls for leaving and joining chat rooms, pulling history and offline
 * messages, and fetching the conversation list. Each public method checks connectivity and its
 * required arguments. It then launches a coroutine on the shared scope, awaits a service obtained
 * from ApiManager, and switches context to handle the result. Message payloads arrive as Base64
 * strings and are decoded into protobuf objects before reaching the callbacks. pullMsg and
 * getConversationList also advance the shared SyncState cursors and persist them to KeyValueStore
 * under keys suffixed with the uid, so later pulls resume from the stored positions.
 */
package im.msg

import android.util.Base64
import api.ApiManager
import api.Response
import callback.ImChatRoomCallback
import com.obrovan.base.miim.im.bean.ConversationListOuterClass
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass
import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.obrovan.base.miim.repository.bean.ConversationMessageRs
import com.obrovan.base.miim.repository.bean.PullHistoryMessageRs
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.KeyValueStore
import sync.SyncState

class MsgRepository {
    companion object {
        private val TAG = MsgRepository::class.java.simpleName
    }
    /**
     * Created on first use. The SupervisorJob keeps a failure in one launched request from
     * cancelling the others sharing the scope. No dispatcher is given, so launched blocks start on
     * Dispatchers.Default until they switch context.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + CoroutineName("im"))
    }


    /**
     * Fire-and-forget: it has no callback and ignores the awaited result. It returns silently when
     * offline, when roomId is empty or when token is null.
     */
    fun exitRoom(roomId: String, token: String?) {
        if (!ApiManager.isConnected()) {
            return
        }
        if (roomId.isEmpty() || token == null) return
        scope.launch {
            val map: HashMap<String, Any> = HashMap()
            map["room_id"] = roomId
            ApiManager.getService(AliPayRepository::class.java)
                ?.exitRoom(map, token)
                ?.await(false)
        }
    }
    /**
     * Results go to the callback on the main thread. The early offline and bad-argument failures
     * call onFail(0) immediately on the caller's thread. Each failed attempt re-calls joinRoom
     * with retryCount reduced by one. For example, retryCount 2 allows three requests in total
     * before onFail(0).
     */
    fun joinRoom(roomId: String, token: String?,retryCount :Int, callback: ImChatRoomCallback) {
        if (!ApiManager.isConnected()) {
            callback.onFail(0)
            return
        }
        if (roomId.isEmpty() || token == null) {
            callback.onFail(0)
            return
        }

        scope.launch {
            val map: HashMap<String, Any> = HashMap()
            map["room_id"] = roomId
            val response = ApiManager.getService(AliPayRepository::class.java)
                ?.joinRoom(map, token)
                ?.await(false)
            withContext(Dispatchers.Main) {
                Log.i(TAG, "join room----->${retryCount}, roomId${roomId}")
                if (response?.isSuccess() == true && response.data != null) {
                    val data: ZyIMChatRoomConfig? = response.data
                    if (data != null) {
                        // A null or zero status_code counts as a successful entry. Any other code
                        // is passed to onFail unchanged, with no retry.
                        if (data.status_code == null || data.status_code == 0) {
                            // enter room success
                            callback.onSuccess(data)
                            callback.onEnterRoom(roomId)
                            Log.i(TAG, "join room----->enterSuccess  ")
                        } else {
                            callback.onFail(data.status_code)
                            Log.i(TAG, "join room----->fail ${data.status_code}, roomId${roomId}")
                        }
                    } else {
                        //join room fail
                        var r:Int = retryCount
                        if (r > 0) {
                            r--
                            joinRoom(roomId, token,r, callback)
                            Log.i(TAG, "join room----->join room 0 ${r} ")
                        } else {
                            callback.onFail(0)
                            Log.i(TAG, "join room----->fail 0${r}")
                        }
                    }
                } else {
                    //join room fail
                    var r:Int = retryCount
                    // Covers an unsuccessful or missing response, and a response without data. It
                    // retries while the count stays above zero, otherwise it reports 0.
                    if (r > 0) {
                        r--
                        joinRoom(roomId, token,r, callback)
                        Log.i(TAG, "join room----->join room 1 ${r} ")
                    } else {
                        callback.onFail(0)
                        Log.i(TAG, "join room----->fail 1${r}")
                    }
                }
            }
        }
    }

    /**
     * The service call receives min before max, the reverse of this method's parameter order. The
     * callback runs on an IO thread and gets null when the page is empty. It is invoked only after
     * every item decodes, so one bad item drops the whole batch.
     */
    fun pullHistoryMsg(convId: String?, max: Long, min: Long, timeDiff: Long, token: String?, cb: ((List<PushMsgRsOuterClass.MsgData>?) -> Unit)) {
        if (!ApiManager.isConnected()) {
            return
        }
        if (convId == null || token == null) return
        scope.launch {
            val response: Response<PullHistoryMessageRs>? = ApiManager.getService(AliPayRepository::class.java)
                ?.pullHistoryMessage(convId, min, max,timeDiff, "1.0.2", token)?.await(false)
            withContext(Dispatchers.IO) {
                if (response?.isSuccess() != true) return@withContext
                val rs = response.data
                val list = rs?.list
                if (rs == null || list == null || list.isEmpty()) {
                    Log.i(TAG, "Mars IM pullHistory empty")
                    cb.invoke(null)
                    return@withContext
                }
                try {
                    val result = ArrayList<PushMsgRsOuterClass.MsgData>()
                    for (item in list) {
                        val pmsg = PushMsgRsOuterClass.MsgData.parseFrom(Base64.decode(item, Base64.DEFAULT))
                        Log.i(TAG, "Mars IM  pullHistory boxSeqId" + pmsg)
                        result.add(pmsg)
                    }
                    cb.invoke(result)
                } catch (e: Exception) {
                    Log.i(TAG, "Mars IM pullHistory exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each message reaches the callback as soon as it is decoded, before the sync cursors are
     * updated. The method pages forward from currSvrBoxSeqID using the highest boxSeqId seen.
     */
    fun pullMsg(uid: String, currSvrBoxSeqID: Long?, token: String?, cb: ((PushMsgRsOuterClass.MsgData) -> Unit)) {
        if (!ApiManager.isConnected()) {
            return
        }
        if (currSvrBoxSeqID == null || token == null) return
        scope.launch {
            val response: Response<PullHistoryMessageRs>? = ApiManager.getService(AliPayRepository::class.java)
                ?.pullOfflineMsg(currSvrBoxSeqID, "1.0.2", token)?.await(false)
            withContext(Dispatchers.IO) {
                if (response?.isSuccess() != true) return@withContext
                val rs = response.data ?: return@withContext
                val list = rs.list ?: return@withContext
                if (list.isEmpty()) {
                    return@withContext
                }
                try {
                    for (item in list) {
                        val pmsg = PushMsgRsOuterClass.MsgData.parseFrom(Base64.decode(item, Base64.DEFAULT))
                           cb.invoke(pmsg)
                        // Tracks the highest boxSeqId seen and persists it. For example, with a
                        // stored value of 10 and messages 11 and 12, it ends at 12.
                        if (pmsg.header.boxSeqId > (SyncState.boxSeqId ?: 0L)) {
                            SyncState.boxSeqId = pmsg.header.boxSeqId
                            KeyValueStore.putLong("zy_box_v1$uid", SyncState.boxSeqId ?: 0L)
                        }
                        Log.i(TAG, "Mars IM  offline boxSeqId" + pmsg.header.boxSeqId)
                        // On the final page, lastConvTime moves forward to a message's sendTime,
                        // but only when a positive value is already stored and it is older.
                        if (rs.isEnd == true) {
                            val lastConvTime = SyncState.lastConvTime ?: 0L
                            if (lastConvTime > 0L && lastConvTime < pmsg.header.sendTime) {
                                SyncState.lastConvTime = pmsg.header.sendTime
                                KeyValueStore.putLong("zy_last_conv_time_v1$uid", SyncState.lastConvTime ?: 0L)
                            }
                        }
                    }
                    // When more pages remain and this page moved the cursor past the requested
                    // position, the next page is pulled from the new cursor. For example, a
                    // request from 10 that reached 12 continues from 12. If the cursor did not
                    // move, paging stops.
                    if (rs.isEnd == false) {
                        if (currSvrBoxSeqID < (SyncState.boxSeqId ?: 0L)) {
                            pullMsg(uid, SyncState.boxSeqId, token, cb)
                        }
                    }
                    // Runs after the loop, so a nonzero server systemTime overrides any sendTime
                    // recorded on the final page.
                    if (rs.isEnd == true) {
                        val systemTime = rs.systemTime
                        if (systemTime != null && systemTime != 0L) {
                            SyncState.lastConvTime = systemTime
                            KeyValueStore.putLong("zy_last_conv_time_v1$uid", SyncState.lastConvTime ?: 0L)
                        }
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "Mars IM offline exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Every failure path except a null token reports (null, true) so callers stop paging. On
     * success, a null isEnd is treated as not finished.
     */
    fun getConversationList(uid: String, lastConvTime: Long, token: String?, cb: ((List<ConversationListOuterClass.ConversationInfo>?, Boolean) -> Unit)) {
        if (!ApiManager.isConnected()) {
            cb.invoke(null, true/*end*/)
            return
        }
        if (token == null) return
        scope.launch {
            val response: Response<ConversationMessageRs>? = ApiManager.getService(AliPayRepository::class.java)
                ?.getConversationList(lastConvTime, "1.0.2", token)?.await(false)
            withContext(Dispatchers.IO) {
                if (response?.isSuccess() != true) {
                    cb.invoke(null, true/*end*/)
                    return@withContext
                }
                val rs = response.data
                if (rs == null || rs.data == null) {
                    cb.invoke(null, true/*end*/)
                    return@withContext
                }
                try {
                    // The server's lastConvTime is stored before the payload is decoded, so it
                    // persists even if decoding then throws.
                    SyncState.lastConvTime = rs.lastConvTime
                    KeyValueStore.putLong("zy_last_conv_time_v1$uid", SyncState.lastConvTime ?: 0)
                    val end = rs.isEnd
                    rs.data?.let { data ->
                        cb.invoke(ConversationListOuterClass.ConversationList.parseFrom(Base64.decode(data, Base64.DEFAULT)).listList, end ?: false)
                    }
                } catch (e: Exception) {
                    // A decode failure is reported like any other failure, as an empty, finished
                    // result.
                    cb.invoke(null, true/*end*/)
                    Log.i(TAG, "Mars IM getConversationList exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }

}
