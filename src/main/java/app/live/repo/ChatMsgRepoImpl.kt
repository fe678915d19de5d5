/*
 * The live room's chat messages: the room comes from the room data source, each IM payload of the
 * room is turned into a typed chat message by MappedMsgCollector, and the chat list's model
 * (setChatMsgModel through sendChatMsg) tells the builder which enter messages to show. It also
 * gives the builder the own member, the mic seats and the follow / guard-page helpers. Each plain
 * line (NormalChatRoomMsg) then gets its medals, colours and bottom button from the room's
 * TrackParamsBuilder (chatmsg.TopErrorMsg), which follows the same chat list model.
 */
package app.live.repo

import app.liveroom.api.LiveRoomService
import chat.ChatPayloadImpl
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import com.obrovan.data.live.bean.LiveRoom
import im.ImDataSource
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ktv.MicSeat2
import chatmsg.TopErrorMsg
import chatmsg.TrackParamsBuilder
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import data.ChatRoomDataSource
import data.UserRepo
import kotlinx.coroutines.flow.FlowCollector
import live.datasource.local.LiveRoomRepository

class ChatMsgRepoImpl(
    private val liveServerDataSource: LiveRoomService,
    private val imDataSource: ImDataSource,
    private val cupidApi: CupidApi,
    /** The room's local store, which the medal builder reads the room and the manager flag from. */
    liveLocalDataSource: LiveRoomRepository,
    private val memberInfo: MemberInfoSource = CurrentMemberProvider()
) : ChatRoomMsgRepository {

    /** Decorates each plain line for the room the chat list's model describes. */
    private val msgDecorator: TrackParamsBuilder =
        TopErrorMsg(UserRepo(memberInfo), ChatRoomDataSource(cupidApi), liveServerDataSource, liveLocalDataSource)

    /** The own member as the message builder reads it: session().account.member.id / memberId. */
    class Session(val account: Account) {
        class Account(val member: Member)
        class Member(val id: String, val memberId: String)
    }

    /** Where click handlers run their requests. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var chatMsgModel: ChatMsgModel? = null
        private set

    @Suppress("UNCHECKED_CAST")
    override fun getRoomFlow(): StateFlow<LiveRoom> = liveServerDataSource.observeLiveRoom() as StateFlow<LiveRoom>

    override fun getChatMsgFlow(): Flow<AbsChatRoomMsg> = flow {
        val out = this
        imDataSource.chatPayloadFlow().collect { payload ->
            MappedMsgCollector<ChatPayloadImpl>(FlowCollector { msg ->
                if (msg is NormalChatRoomMsg) decorate(msg, payload)
                out.emit(msg)
            }, this@ChatMsgRepoImpl).emit(payload)
        }
    }

    /** The payload's params are the sender's IM extension; null values are left out. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun decorate(msg: NormalChatRoomMsg, payload: ChatPayloadImpl) {
        val extension = payload.getParams()?.filterValues { it != null } as Map<String, Any>?
        msgDecorator.handleImageMedals(msg, extension, parseCustomMsg(payload))
    }

    override fun sendChatMsg(chatMsgModel: ChatMsgModel) {
        this.chatMsgModel = chatMsgModel
        msgDecorator.setChatMsgModel(chatMsgModel)
    }

    /** Local system lines; nothing in the room produces them yet. */
    override fun getSystemMsgFlow(): Flow<AbsChatRoomMsg> = emptyFlow()

    /** The payload's JSON as the room's custom message, null when it is not one. */
    fun parseCustomMsg(payload: ChatPayloadImpl): CustomMsg? = try {
        JsonUtils.fromJson(payload.content, CustomMsg::class.java)
    } catch (e: Exception) {
        null
    }

    fun session(): Session {
        val member = memberInfo.getCurrentMember()
        return Session(Session.Account(Session.Member(member.id, member.memberId.toString())))
    }

    fun micSeats(): List<MicSeat2>? = liveServerDataSource.observeMicMembers().value

    /** Whether the room shows mic seats (someone is on a seat). */
    fun isMicSeatMode(): Boolean = !micSeats().isNullOrEmpty()

    fun cupidApi(): CupidApi = cupidApi

    fun getLiveV3Configuration(): LiveV3Configuration? = LiveConfigManager.getLiveV3Configuration()

    /** The guard page url for a member: member_id added to the configured url. */
    fun buildGuardUrl(url: String?, memberId: String?): String? {
        if (url.isNullOrEmpty()) return url
        return url + (if (url.contains("?")) "&" else "?") + "member_id=" + (memberId ?: "")
    }

    /** Sender, target and avatar decoration of the message, from the custom message's member. */
    fun fillCommon(repo: ChatMsgRepoImpl, chatMsg: AbsChatRoomMsg, params: Map<String, Any?>?, msg: CustomMsg?) {
        val sender = msg?.member
        chatMsg.member = sender
        chatMsg.target = msg?.target
        chatMsg.id = sender?.id ?: params?.get("id") as? String
        chatMsg.nickname = sender?.nickname ?: params?.get("nickname") as? String
        chatMsg.avatarUrl = sender?.avatar_url ?: params?.get("avatar") as? String
    }

    /** fillCommon plus the message text. */
    fun fillMsg(repo: ChatMsgRepoImpl, chatMsg: AbsChatRoomMsg, params: Map<String, Any?>?, msg: CustomMsg?) {
        fillCommon(repo, chatMsg, params, msg)
        chatMsg.content = msg?.content
    }
}

/** The chat list's model, as the message builder reads it. */
internal fun getChatMsgModel(repo: ChatMsgRepoImpl): ChatMsgModel? = repo.chatMsgModel

/** What the gift parser needs of the room: the chat list's model. */
internal fun getParserContext(repo: ChatMsgRepoImpl): ChatMsgModel? = repo.chatMsgModel
