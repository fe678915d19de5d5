/*
 * Wraps two conversation operations in Observable sources. One reads a single page of conversations with
 * their members from the app database. The other resets a conversation's unread count through
 * MessageManager. Each source emits exactly one value and then completes.
 */
package app.friends

import android.annotation.SuppressLint
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.message.bussiness.MessageManager
import com.daltavia.utils.LogUtils2
import conversation.ConversationAndMember
import io.reactivex.rxjava3.core.Observable

@SuppressLint("CheckResult")
class VideoFriendsRepository {
    private val tag = "VideoFriendsConversationRepository"

    fun loadFriendsConversation(pageSize: Int, offset: Int): Observable<List<ConversationAndMember>> =
        Observable.create { emitter ->
            val manager = AppDatabaseHolder.getManager()
            // Reads pageSize rows starting at offset; the emitter gets the whole page as one list,
            // even when it is empty.
            val items = manager.conversationDao().listByPage(pageSize, offset)
            LogUtils2.d(tag, "loadFriendsConversation :: listByPage: ${items.size}")
            emitter.onNext(items)
            emitter.onComplete()
        }

    fun clearUnreadCount(conversationId: String): Observable<Int> =
        Observable.create { emitter ->
            MessageManager.syncUpdateMsgUnread(conversationId, 0)
            // 10001 is a fixed value, not a count returned by the unread update.
            emitter.onNext(10001)
            emitter.onComplete()
        }
}
