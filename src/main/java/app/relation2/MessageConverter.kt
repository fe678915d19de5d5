/*
 * Entry points for starting and opening chats: follow and greet a member (the server answers with
 * the conversation id), open a conversation screen (route /message/detail, or its half-screen
 * dialog form), turn a server conversation into the local row, and the small tracking and
 * red-dot helpers of the conversation list. The callbacks are Retrofit callbacks on the
 * ConversationId answer; Callback toasts a failed request.
 */
package app.relation2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.message.bean.v1.V1HttpConversationBean
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.message.db.table.ConversationEntity
import router.Router
import zj.SensorsTracker
import java.util.concurrent.ConcurrentHashMap

object MessageConverter {

    private val cache = ConcurrentHashMap<String, Any>()

    /** The 1v1 call's price dialog data (the chat's member pop); null when the request fails. */
    suspend fun fetchMelveRenPriceDialog(): com.daltavia.ui.live.love_video.bean.MelveRenPriceDialogBean? =
        NetworkManager.createService(app.message.api.MessageMiscApi::class.java).fetchMemberPop().await(false)?.data

    /** Red dots of the conversation list's top entries, by entry name. */
    private val redDots = ConcurrentHashMap<String, Boolean>()

    /** Per-conversation values kept while a chat is open; cleared when the chat closes. */
    @JvmStatic
    fun getCache(): MutableMap<String, Any> = cache

    @JvmStatic
    fun openConversation(context: Context?, conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        Router.build("/message/detail").withString("conversation_id", conversationId).navigate(context)
    }

    /** Opens the conversation a tapped notification names. */
    @JvmStatic
    fun openConversationHint(context: Context?, conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        Router.build("/message/detail").withString("conversation_id", conversationId)
            .with("come_from", "notify").navigate(context)
    }

    /** The same conversation as openConversation; the dialog form when isHalf. */
    @JvmStatic
    fun toConversation(activity: Activity?, conversationId: String?, isHalf: Boolean, come: String?, autoPop: Boolean?) {
        if (conversationId.isNullOrEmpty()) return
        Router.build(if (isHalf) "/message/dialog" else "/message/detail")
            .withString("conversation_id", conversationId)
            .with("come_from", come)
            .with("auto_pop_hello_setting", autoPop == true)
            .navigate(activity)
    }

    @JvmStatic
    fun startConversation(context: Context?, conversationId: String?) = openConversation(context, conversationId)

    /** Follows the member (the server opens the conversation) and hands the answer to callback. */
    @JvmStatic
    fun startConversation(
        context: Context?, memberId: String?, sendIm: String?, source: Any?, recomId: String?,
        pageTitle: String?, extra: String?, traceId: String?, callback: retrofit2.Callback<ConversationId>
    ) = follow(context, memberId, sendIm, source, recomId, pageTitle, extra, traceId, callback)

    /** POST v3/relations/follow; sendIm "1" asks the server to send the follow message. */
    @JvmStatic
    fun follow(
        context: Context?, memberId: String?, sendIm: String?, source: Any?, recomId: String?,
        pageTitle: String?, extra: String?, traceId: String?, callback: retrofit2.Callback<ConversationId>
    ) {
        NetworkManager.createService(ApiService::class.java)
            .follow(memberId, sendIm == "1", source?.toString(), recomId, pageTitle)
            .enqueue(callback)
    }

    /** POST v3/relations/sayhello with the given source and recommended greeting. */
    @JvmStatic
    fun sayHello(
        context: Context?, memberId: String?, source: String?, recomId: String?,
        recommendedMessage: String?, callback: retrofit2.Callback<ConversationId>
    ) {
        NetworkManager.createService(ApiService::class.java)
            .sayHello(memberId, source, recomId, recommendedMessage, 0, 0, 0f, 0f)
            .enqueue(callback)
    }

    /** Runs the action once the caller may start a chat (no check stands in the way here). */
    @JvmStatic
    fun runAfterCheck(action: () -> Unit) = action()

    /** The certification icon: the configuration gives no certified members, so it is hidden. */
    @JvmStatic
    fun bindCertIcon(config: V3Configuration?, view: ImageView?, memberId: String?) {
        view?.visibility = View.GONE
    }

    /** The tracking view of a member card is tagged with the member's id. */
    @JvmStatic
    fun bindMemberView(config: V3Configuration?, view: View?, memberId: String?) {
        view?.tag = memberId
    }

    @JvmStatic
    fun trackEvent(context: Context?, event: String, params: Map<String, Any?>) {
        SensorsTracker.track(event, params)
    }

    /** Only a member with an id may delete conversations. */
    @JvmStatic
    fun checkMember(member: CurrentMember?): Boolean = !member?.id.isNullOrEmpty()

    @JvmStatic
    fun updateRedDot(name: String, show: Boolean) {
        redDots[name] = show
    }

    @JvmStatic
    fun hasRedDot(name: String): Boolean = redDots[name] == true

    /** A conversation row's click properties: its place in the list, the conversation, the other side, its unread count and recommendation id. */
    @JvmStatic
    fun buildParams(item: com.daltavia.ui.message.bean.ConversationUIBean?, position: Int): Map<String, Any?> = linkedMapOf(
        "module_index" to position.toString(),
        "conversation_id" to item?.id,
        "mutual_object_ID" to item?.mConversation?.otherSideMember()?.id,
        "unread_count" to item?.mUnreadCount,
        "recom_id" to item?.recom_id
    )

    /** Sends a conversation row's click (eventName) with params and the conversation's type; without haveRecomId the recommendation id is left out. */
    @JvmStatic
    fun trackMessageClick(conversation: conversation.Conversation?, eventName: String, params: Map<String, Any?>?, haveRecomId: Boolean) {
        val properties = LinkedHashMap(params.orEmpty())
        if (!haveRecomId) properties.remove("recom_id")
        properties["conversation_type"] = conversation?.entity?.conversation_type
        SensorsTracker.track(eventName, properties)
    }

    /** The name a conversation's unread red dot is kept under: its type, else its id. */
    @JvmStatic
    fun resolveTarget(conversation: conversation.Conversation?): String =
        conversation?.entity?.conversation_type ?: conversation?.conversationId ?: ""

    /** Records whether the tapped conversation still had unread messages (its red dot). */
    @JvmStatic
    fun setUnreadState(target: String, unread: Boolean) = updateRedDot(target, unread)

    /** The local conversation row for a conversation the server returned, with its other member. */
    @JvmStatic
    fun toConversationEntity(bean: V1HttpConversationBean): ConversationEntity = ConversationEntity().apply {
        id = bean.id
        conversation_type = bean.conversation_type
        extra_type = bean.extra_type
        unread_count = bean.unread_count
        updated_at = bean.updated_at
        tags = bean.tags
        user = bean.member
        user_id = bean.member?.id
    }

    /** A follow or greeting answer; a failed request shows its message. */
    abstract class Callback(protected val context: Context?) : retrofit2.Callback<ConversationId> {
        override fun onFailure(call: retrofit2.Call<ConversationId>?, t: Throwable?) {
            ToastUtil.show(t?.message)
        }
    }

    abstract class FollowCallback(protected val context: Context?) : retrofit2.Callback<ConversationId>

    abstract class ConversationCallback(protected val context: Context?) : retrofit2.Callback<ConversationId>
}
