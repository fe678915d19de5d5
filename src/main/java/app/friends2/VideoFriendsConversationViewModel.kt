/*
 * Turns the friends' conversation records from VideoFriendsRepository into ConversationItem rows
 * for a list screen and exposes them through the conversations LiveData. loadConversations fetches
 * one page on the io scheduler, buildConversationList caches and wraps each record, and
 * toConversationBean flattens each wrapper into display fields. Two further calls reach outside
 * the list: one asks the module's conversation service to refresh, and the other clears one
 * conversation's unread count in the repository, reporting only failures.
 */
package app.friends2

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.eventbus.VersionedLiveData
import app.friends.VideoFriendsRepository
import app.viewmodel.ApiViewModel
import cache.CacheHelper
import com.daltavia.ui.live.video.adapter.ConversationAdapter.ConversationItem
import com.daltavia.ui.message.bean.v2.V2ConversationBeanAdapter
import conversation.ConversationAndMember
import module.ModuleManager
import rx.SchedulerProvider
import service.refresh
import text.HtmlUtils
import util.StringUtils

@SuppressLint("CheckResult")
class VideoFriendsConversationViewModel : ApiViewModel() {

    /**
     * Receives each loaded page as a whole list (posted from the io thread), so rows from earlier pages are not
     * merged in.
     */
    val conversations: MutableLiveData<List<ConversationItem>> = MutableLiveData()

    private val unreadCounts: VersionedLiveData<Int> = VersionedLiveData()

    private val repository = VideoFriendsRepository()

    /**
     * Works in two passes: the first stores each conversation with its member in CacheHelper and wraps
     * it, and the second converts each wrapper. Every record is therefore cached before any row is
     * built, and an empty input yields an empty list.
     */
    private fun buildConversationList(conversations: List<ConversationAndMember>): List<ConversationItem> {
        return conversations.map {
            CacheHelper.save(it.getConversationWithUser())
            V2ConversationBeanAdapter(it.getConversationWithUser())
        }.map {
            toConversationBean(it)
        }
    }

    fun toConversationBean(conversation: V2ConversationBeanAdapter): ConversationItem {
        val item = ConversationItem()
        item.nickname = conversation.otherSideMember()?.nickname
        item.avatarUrl = conversation.otherSideMember()?.avatar_url
        item.updatedAt = if (StringUtils.isEmpty(conversation.stringUpdatedAt)) "" else conversation.stringUpdatedAt
        item.lastMsg = HtmlUtils.parseHtml(conversation.lastMsg)?.toString()
        item.unreadCount = conversation.unreadMsgCount.toString()
        // An unread count of 0 gives the text "0" with INVISIBLE, which hides the badge but keeps
        // its space. A count of 3 gives "3" with VISIBLE.
        item.unreadVisibility = if (conversation.unreadMsgCount > 0) View.VISIBLE else View.INVISIBLE
        item.nameplate = conversation.otherSideMember()?.nameplate
        item.conversationAdapter = conversation
        return item
    }

    fun loadConversations(pageSize: Int, offset: Int) {
        repository.loadFriendsConversation(pageSize, offset)
                .map { buildConversationList(it) }
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    conversations.postValue(it)
                }, errorHandler)
    }

    fun refreshConversationService() {
        ModuleManager.getConversationService()?.refresh(tag = "VideoFriendsConversationService")
    }

    fun loadUnreadCount(conversationId: String) {
        // The result is ignored: the success block is empty, so only failures reach errorHandler.
        repository.clearUnreadCount(conversationId)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                }, errorHandler)
    }
}
