/*
 * Turns raw chat-room payloads into typed chat-room messages and passes them to a downstream flow
 * collector. Each incoming value is cast to ChatPayloadImpl and parsed into a CustomMsg by the
 * repo on the IO dispatcher. Its msgType is then matched against a long if/else chain in
 * buildMessage, which builds and fills one AbsChatRoomMsg subclass. The repo supplies the shared
 * state this needs: the session's member, the live-room model, the mic seats and the
 * fillCommon/fillMsg helpers that copy fields from the payload params. Payloads that match no
 * branch, or whose branch declines them, produce null and are never forwarded.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.AvatarTextBtnChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.ImageMsg
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.BtnBean
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import chat.ChatPayloadImpl
import app.resources.ChatDrawableRes
import medal.CustomMsgParser
import common.TextChecker
import kotlin.jvm.internal.Ref

/**
 * Sits between an upstream flow of payloads and the downstream collector, so the upstream sees it
 * as an ordinary FlowCollector while only finished chat messages reach the wrapped one.
 */
internal class MappedMsgCollector<T>(
    private val collector: FlowCollector<AbsChatRoomMsg>,
    private val repo: ChatMsgRepoImpl
)  : FlowCollector<T> {


    /**
     * Every value emitted here must be a ChatPayloadImpl, otherwise the cast throws
     * ClassCastException before anything reaches the downstream collector.
     */
    override suspend fun emit(value: T) {
        val chatPayload = value as ChatPayloadImpl
        // Parsing runs on Dispatchers.IO. withContext then returns to the caller's context, so
        // building and the downstream emit run where the flow is being collected.
        val msg: CustomMsg? = withContext(Dispatchers.IO) {
            repo.parseCustomMsg(chatPayload)
        }

        val chatMsg = this@MappedMsgCollector.buildMessage(chatPayload, msg)
        // A null result means the payload was dropped: an unknown type, a null parse, or a branch
        // such as FRIEND_APPLY that declines.
        if (chatMsg != null) {
            this@MappedMsgCollector.collector.emit(chatMsg)
        }
    }

    /**
     * Branches are tested top to bottom and the first match wins. If msg is null, every
     * msg?.msgType?.name is null, so no branch matches and the result is null. Exact-equality branches
     * come before the substring (contains) branches, so the substring ones only see types that no
     * earlier branch claimed.
     */
    private suspend fun MappedMsgCollector<T>.buildMessage(
        payload: ChatPayloadImpl,
        msg: CustomMsg?,
    ): AbsChatRoomMsg? {
        // Which enter-room type is accepted depends on the room model. For example,
        // ENTER_CHAT_ROOM_NEW with isNewLiveRoom false matches nothing later either and returns
        // null. If getChatMsgModel returns null, both tests fail and the enter message is dropped.
        if ((msg?.msgType?.name == "ENTER_CHAT_ROOM_NEW" && getChatMsgModel(repo)?.isNewLiveRoom == true)
            || (msg?.msgType?.name == "ENTER_CHAT_ROOM" && getChatMsgModel(repo)?.isNewLiveRoom == false)
        ) {
            val enterRoomChatRoomMsg = EnterRoomChatRoomMsg()
            repo.fillMsg(repo,enterRoomChatRoomMsg, payload.getParams(), msg)
            // Relations are taken from the params first. A cast or lookup failure there is
            // swallowed, so the message is still returned.
            try {
                (payload.getParams()?.get("relations") as? ArrayList<String>)?.let {
                    enterRoomChatRoomMsg.relations = it
                }
            } catch (e: Exception) {
            }
            // Relations from msg.ext are assigned last, so when present they replace any list
            // taken from the params.
            msg?.ext?.relations?.let {
                enterRoomChatRoomMsg.relations = it
            }
            // isMe compares the session member's id with the sender's id and marks the user's own
            // entry.
            enterRoomChatRoomMsg.isMe =
                repo.session().account.member.id == msg?.member?.id
            return enterRoomChatRoomMsg
        } else if (msg?.msgType?.name == "VIDEO_ROOM_PEACH_SIGN_IN_NOTICE") {
            // Unlike most branches, this one calls neither fill helper, so only the HTML content
            // and the click sender are set.
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            textBtnChatRoomMsg.htmlContent = msg?.content
            textBtnChatRoomMsg.onClick = TargetIdEventSender(msgRef(msg))
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "VIDEO_ROOM_BIRTHDAY_WELCOME") {
            val normalChatRoomMsg = NormalChatRoomMsg()
            repo.fillMsg(repo,normalChatRoomMsg, payload.getParams(), msg)
            normalChatRoomMsg.content = msg?.content ?: ""
            return normalChatRoomMsg
        } else if (msg?.msgType?.name?.contains("SET_ADMIN") == true
            || msg?.msgType?.name?.contains("CANCEL_ADMIN") == true
        ) {
            val normalChatRoomMsg = NormalChatRoomMsg()
            repo.fillCommon(repo,normalChatRoomMsg, payload.getParams(), msg)
            normalChatRoomMsg.content = msg?.content
            normalChatRoomMsg.contentFontColor = "#FFD88F"
            return normalChatRoomMsg
        } else if (msg?.msgType?.name == "VIDEO_ROOM_PAYFEE_SINGLE" || msg?.msgType?.name == "ENTER_VIDEO_WECOME_MSG" || msg?.msgType?.name == "BE_FRIEND" || msg?.msgType?.name == "APPLY_TO_EXCLUSIVE_ROOM") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // contentMap maps text segments to colours in insertion order. mapOf keeps one entry
            // per key, so if the nickname and content were both "Ann", a single "Ann" entry would
            // remain, with the later colour #FFD88F.
            val contentMap = mapOf(
                (textBtnChatRoomMsg.nickname ?: "") to "#A4DFEB",
                (msg?.content ?: "") to "#FFD88F"
            )
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "VIDEO_ROOM_PEACH_AUTO_SIGN" || msg?.msgType?.name == "MEMBER_REMIND_CUPID_OPEN_CHALLENGE") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            textBtnChatRoomMsg.htmlContent = msg?.content
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "FRIEND_APPLY") {
            val friendApplyMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,friendApplyMsg, payload.getParams(), msg)
            val friendApplyContentMap = mapOf(
                (friendApplyMsg.nickname ?: "") to "#A4DFEB",
                (msg?.content ?: "") to "#FFD88F"
            )
            friendApplyMsg.contentMap = friendApplyContentMap
            // The message is produced only in mic-seat mode and only when the target occupies a
            // video seat of type 2 or 3. Every other case falls through to the null return and the
            // apply is not shown.
            if (repo.isMicSeatMode()) {
                // seat type 2 holds the male guest, seat type 3 the female guest
                val maleGuestSeat = repo.micSeats()?.firstOrNull {
                    it.member.id == msg?.target?.id && it.seatInfo.seatType == 2 && it.seatInfo.mediaType == "video"
                }
                if (maleGuestSeat != null) {
                    // The generic content map set above is replaced with fixed text.
                    // nickname.toString() turns a null nickname into the text "null".
                    friendApplyMsg.contentMap = mapOf(
                        friendApplyMsg.nickname.toString() to "#A4DFEB",
                        "向男嘉宾发起了好友申请" to "#FFD88F"
                    )
                    return friendApplyMsg
                }
                val femaleGuestSeat = repo.micSeats()?.firstOrNull {
                    it.member.id == msg?.target?.id && it.seatInfo.seatType == 3 && it.seatInfo.mediaType == "video"
                }
                if (femaleGuestSeat != null) {
                    friendApplyMsg.contentMap = mapOf(
                        friendApplyMsg.nickname.toString() to "#A4DFEB",
                        "向女嘉宾发起了好友申请" to "#FFD88F"
                    )
                    return friendApplyMsg
                }
            }
            return null
        } else if (msg?.msgType?.name == "JOIN_SINGLE_TEAM" || msg?.msgType?.name == "BLIND_GIFT_PROFIT") {
            val joinTeamMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,joinTeamMsg, payload.getParams(), msg)
            val joinTeamContentMap = mapOf(
                (msg?.content ?: "") to "#FFD88F"
            )
            joinTeamMsg.contentMap = joinTeamContentMap
            return joinTeamMsg
        } else if (msg?.msgType?.name == "GRAVITY_UP_TOAST") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // This branch shows msg.desc rather than msg.content.
            val contentMap = mapOf(
                (msg?.desc ?: "") to "#FF8400"
            )
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "CHAT_NOTIFICATION") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // The four-part coloured layout needs a sender nickname, a target nickname and an
            // action_desc that TextChecker.isEmpty reports as non-empty. If any one is empty, the
            // raw content is used as HTML instead.
            if (!TextChecker.isEmpty(textBtnChatRoomMsg.nickname) && !TextChecker.isEmpty(
                    msg?.target?.nickname
                ) && !TextChecker.isEmpty(msg?.action_desc)
            ) {
                val contentMap = mapOf(
                    (textBtnChatRoomMsg.nickname ?: "") to "#A4DFEB",
                    (msg?.content ?: "") to "#FFFFFF",
                    (msg?.target?.nickname ?: "") to "#A4DFEB",
                    (msg?.action_desc ?: "") to "#FF6D8B"
                )
                textBtnChatRoomMsg.contentMap = contentMap
                return textBtnChatRoomMsg
            }
            textBtnChatRoomMsg.htmlContent = msg?.content ?: ""
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "COMMON_AVATAR_TEXT_CHAT_MSG") {
            val avatarTextBtnChatRoomMsg = AvatarTextBtnChatRoomMsg()
            repo.fillCommon(repo,avatarTextBtnChatRoomMsg, payload.getParams(), msg)
            avatarTextBtnChatRoomMsg.htmlContent = msg?.content
            avatarTextBtnChatRoomMsg.bgColor = msg?.bg_color
            return avatarTextBtnChatRoomMsg
        } else if (msg?.msgType?.name == "COMMON_TEXT_CHAT_MSG") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            textBtnChatRoomMsg.htmlContent = msg?.content
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "STRICT_ROOM_HEART_BEAT") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // Each key joins a nickname with fixed text, and a missing nickname becomes empty. For
            // example, sender "A" and target "B" give "A 向@" and "B  表达了心动".
            val contentMap = mapOf(
                ((textBtnChatRoomMsg.nickname
                    ?: "") + " 向@") to
                    "#A4DFEB",
                ((msg?.target?.nickname
                    ?: "") + "  表达了心动") to
                    "#DEDEDE"
            )
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "STRICT_SELECTION_QUICK_VIDEO_SUCCESS") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // Uses the first two live members. Because String? + String is used, a missing member
            // or nickname renders as the literal text "null" at the start of its segment.
            val member = msg?.liveMembers?.firstOrNull()
            val second = msg?.liveMembers?.getOrNull(1)
            val contentMap = mapOf(
                (member?.nickname + " 和 ") to
                    "#A4DFEB",
                (second?.nickname + "  去闪聊了") to
                    "#DEDEDE"
            )
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "UPDATE_GOLDEN_SINGLE_TEAM") {
            val avatarTextBtnChatRoomMsg2 = AvatarTextBtnChatRoomMsg()
            repo.fillCommon(repo,avatarTextBtnChatRoomMsg2, payload.getParams(), msg)
            avatarTextBtnChatRoomMsg2.content = msg?.content
            // The button's click goes to the GoldenUpgradeClick handler. The text, background and
            // font colour are fixed here.
            val btnBean = BtnBean()
            btnBean.content = "去升级"
            btnBean.bgRes = ChatDrawableRes.bg_upgrade_btn
            btnBean.fontColor = "#FF5757"
            btnBean.onClick = GoldenUpgradeClick
            avatarTextBtnChatRoomMsg2.bottomBtn = btnBean
            return avatarTextBtnChatRoomMsg2
        } else if (msg?.msgType?.name == "GOLD_SINGLE_WILL_EXPIRE" || msg?.msgType?.name == "GOLD_SINGLE_DID_EXPIRE") {
            val textBtnChatRoomMsg15 = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg15, payload.getParams(), msg)
            val contentMap9 =
                mapOf(
                    (msg?.content ?: "") to
                        "#ffffff"
                )
            textBtnChatRoomMsg15.contentMap = contentMap9
            val btnBean4 = BtnBean()
            btnBean4.content = "立即续费"
            btnBean4.bgRes = ChatDrawableRes.bg_renew_btn
            btnBean4.onClick = ContinueChargeClick
            textBtnChatRoomMsg15.bottomBtn = btnBean4
            return textBtnChatRoomMsg15
        } else if (msg?.msgType?.name?.contains("SEND_GIFT") == true
            || msg?.msgType?.name?.contains("VIDEO_ROOM_GIFT") == true
            || msg?.msgType?.name?.contains("LIVE_ROOM_BLIND_GIFT") == true
            || msg?.msgType?.name?.contains("SEND_GIFT_ROSE") == true
        ) {
            // Gift types are built by CustomMsgParser, not constructed here. A memberId that is
            // not numeric reaches the parser as null.
            val parse = CustomMsgParser.parse(
                msg,
                repo.session().account.member.memberId.toIntOrNull(),
                getParserContext(repo),
                repo.session().account.member.id
            )
            // Common fields are filled only on a parsed result. A null parse is returned as is and
            // emit drops it.
            if (parse != null) {
                repo.fillCommon(repo,parse, payload.getParams(), msg)
            }
            return parse
        } else if (msg?.msgType?.name?.contains("VIDEO_ROOM_RELATION_APPLY") == true) {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // Missing parts contribute nothing, so only a friend level "Close" plus a category
            // "Friend" gives "CloseFriend".
            val relationName = (msg?.friend_level_name ?: "") + (msg?.category_name ?: "")
            // apply_type 1 gives the application wording. Any other value, null included, gives
            // the congratulation wording.
            val contentMap = if (msg?.apply_type == 1) {
                mapOf(
                    (textBtnChatRoomMsg.nickname ?: "") to "#A4DFEB",
                    " 向 " to "#ffffff",
                    (msg?.target?.nickname ?: "") to "#A4DFEB",
                    " 发起了" to "#ffffff",
                    relationName to "#ffffff",
                    "申请" to "#ffffff"
                )
            } else {
                mapOf(
                    "恭喜" to "#ffffff",
                    (textBtnChatRoomMsg.nickname ?: "") to "#A4DFEB",
                    " 和 " to "#ffffff",
                    (msg?.target?.nickname ?: "") to "#A4DFEB",
                    " 成为" to "#ffffff",
                    relationName to "#ffffff"
                )
            }
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "VIEW_TASK_REWARD") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            val contentMap =
                mapOf(
                    (msg?.content ?: "") to
                        "#FEDB43"
                )
            textBtnChatRoomMsg.contentMap = contentMap
            // The button opens the treasure box through ShowTreasureBoxHandler. Its font colour
            // uses ARGB with alpha 0x99.
            val btnBean = BtnBean()
            btnBean.content = "去看看"
            btnBean.fontColor = "#99FFFFFF"
            btnBean.bgRes = ChatDrawableRes.bg_view_btn
            btnBean.onClick = ShowTreasureBoxHandler
            textBtnChatRoomMsg.bottomBtn = btnBean
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "BOOST_COMPLETE") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            val contentMap =
                mapOf(
                    (msg?.content ?: "") to
                        "#FED88F"
                )
            textBtnChatRoomMsg.contentMap = contentMap
            // The click goes to OpenWishListHandler. The 0x80 alpha in the font colour makes the
            // text half transparent.
            val btnBean = BtnBean()
            btnBean.content = "去参与"
            btnBean.fontColor = "#80FED88F"
            btnBean.bgRes = ChatDrawableRes.bg_gold_btn
            btnBean.onClick = OpenWishListHandler
            textBtnChatRoomMsg.bottomBtn = btnBean
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "CHAT_ROOM_MSG" || msg?.msgType?.name == "GUARD_EXPIRE_MSG") {
            val textBtnChatRoomMsg18 = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg18, payload.getParams(), msg)
            // Content containing the substring "font" (for example a <font> tag) is treated as
            // HTML. Other content is shown as one plain segment in #FED88F.
            if (msg?.content?.contains("font") == true) {
                textBtnChatRoomMsg18.htmlContent = msg?.content ?: ""
            } else {
                textBtnChatRoomMsg18.contentMap = mapOf(
                    (msg?.content ?: "") to "#FED88F"
                )
            }
            // The button is added only when show_button is exactly true. Null or false leaves
            // bottomBtn unset, and its title comes from button_title.
            if (msg?.show_button == true) {
                val btnBean5 = BtnBean()
                btnBean5.content = msg?.button_title
                btnBean5.fontColor = "#80FED88F"
                btnBean5.bgRes = ChatDrawableRes.bg_gold_btn
                btnBean5.onClick = GuardExpireH5Handler(msgRef(msg), repo)
                textBtnChatRoomMsg18.bottomBtn = btnBean5
            }
            return textBtnChatRoomMsg18
        } else if (msg?.msgType?.name == "CP_ROOM_FRIEND_REQUEST") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            textBtnChatRoomMsg.htmlContent = msg?.content
            textBtnChatRoomMsg.bgResId = ChatDrawableRes.bg_cp_friend_msg
            textBtnChatRoomMsg.btnLeftTopResId = ChatDrawableRes.ic_cp_friend_left_top
            textBtnChatRoomMsg.btnRightBottomResId = ChatDrawableRes.ic_cp_friend_right_bottom
            // The agree button is added only on an explicit true, and its click goes to
            // FollowMemberHandler with the repo and the message.
            if (msg?.show_button == true) {
                val btnBean = BtnBean()
                btnBean.content = "同意"
                btnBean.fontColor = "#FFFFFF"
                btnBean.bgRes = ChatDrawableRes.bg_agree_btn
                btnBean.onClick = FollowMemberHandler(repo, msgRef(msg))
                textBtnChatRoomMsg.bottomBtn = btnBean
            }
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "CP_ROOM_FRIEND_FINISH") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            textBtnChatRoomMsg.htmlContent = msg?.content
            textBtnChatRoomMsg.bgResId = ChatDrawableRes.bg_cp_friend_msg
            textBtnChatRoomMsg.btnLeftTopResId = ChatDrawableRes.ic_cp_friend_left_top
            textBtnChatRoomMsg.btnRightBottomResId = ChatDrawableRes.ic_cp_friend_right_bottom
            return textBtnChatRoomMsg
        } else if (msg?.msgType?.name == "AUDIO_IMAGE") {
            val imageMsg = ImageMsg()
            // Both helpers run here. fillMsg runs second, so wherever the two write the same
            // field, fillMsg's value remains. The image URL is carried in content.
            repo.fillCommon(repo,imageMsg, payload.getParams(), msg)
            repo.fillMsg(repo,imageMsg, payload.getParams(), msg)
            imageMsg.url = msg?.content
            return imageMsg
        } else if (msg?.msgType?.name == "HIGH_VALUE_MEMBER_JOIN") {
            val textBtnChatRoomMsg = TextBtnChatRoomMsg()
            repo.fillCommon(repo,textBtnChatRoomMsg, payload.getParams(), msg)
            // This branch shows msg.hint rather than content; a missing hint gives an empty
            // single-colour segment.
            val content = msg?.hint ?: ""
            val contentMap = mapOf(
                content to
                    "#FED88F"
            )
            textBtnChatRoomMsg.contentMap = contentMap
            return textBtnChatRoomMsg
        }
        // Reached only when no branch matched the type, so the payload is not forwarded.
        return null
    }

    /** The message in the holder the click handlers read it from when tapped. */
    private fun msgRef(msg: CustomMsg?) = Ref.ObjectRef<CustomMsg>().apply { element = msg }
}
