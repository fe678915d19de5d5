/*
 * The room's control messages from the IM chat room: each payload whose "msgType" names one of the
 * control-message kinds (compared without case) is read into that kind, its fields taken from the
 * payload's JSON, and handed on with the IM body it came in. Other payloads are skipped.
 */
package app.live.repo

import chat.ChatPayloadImpl
import com.google.gson.Gson
import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import com.obrovan.core.liveroom.repo.bean.AudioEffectBackground
import com.obrovan.core.liveroom.repo.bean.BreakRoleRoomMsg
import com.obrovan.core.liveroom.repo.bean.ConnectLiveEnterOtherTip
import com.obrovan.core.liveroom.repo.bean.InvalidFlowCardMatching
import com.obrovan.core.liveroom.repo.bean.InviteToPrivateControlMsg
import com.obrovan.core.liveroom.repo.bean.JoinGroupInviteMsg
import com.obrovan.core.liveroom.repo.bean.KickoutMsg
import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffectTip
import com.obrovan.core.liveroom.repo.bean.LiveGameClose
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import com.obrovan.core.liveroom.repo.bean.LiveRoomActivityPopWindow
import com.obrovan.core.liveroom.repo.bean.LiveRoomActivityToast
import com.obrovan.core.liveroom.repo.bean.MagicEmojiMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveApplyControlMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardCountdown
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardEffect
import com.obrovan.core.liveroom.repo.bean.ReceiveInviteControlMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveClosedMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveReceptionControlMsg
import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import com.obrovan.core.liveroom.repo.bean.ReplaceMicControlMsg
import com.obrovan.core.liveroom.repo.bean.ShowRelationBindMsg
import com.obrovan.core.liveroom.repo.bean.SwitchBrarinexRoomMsg
import com.obrovan.core.liveroom.repo.bean.TransRoomModeControlMsg
import com.obrovan.core.liveroom.repo.bean.UpdateGiftCountMsg
import com.obrovan.core.liveroom.repo.bean.UpdateLiveRoomIntimacyScoreMsg
import com.obrovan.core.liveroom.repo.bean.UpdateMemberMsg
import com.obrovan.core.liveroom.repo.bean.UpdateRelationLineMsg
import im.ImDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ImControlMsgRepo(private val imDataSource: ImDataSource) : ControlMsgFlowProvider {

    /**
     * Every IM payload of the room goes through parse; mapNotNull drops the ones that yield null,
     * so the flow carries only typed control messages and a bad payload never ends it.
     */
    override fun getControlMsgFlow(): Flow<AbsControlMsg> = imDataSource.chatPayloadFlow().mapNotNull { parse(it) }

    private fun parse(payload: ChatPayloadImpl): AbsControlMsg? {
        // A payload with no JSON content is skipped before any lookup.
        val json = payload.jsonContent() ?: return null
        val type = json.optString("msgType")
        // Only the lookup is lower-cased: payloads typed "AbC" and "abc" reach the same kind,
        // while rawType below keeps the case as sent.
        val kind = kinds[type.lowercase()] ?: return null
        // Gson reads the raw content string, not the parsed object; missing content becomes an
        // empty string, for which Gson gives null, so the payload is dropped.
        val body = payload.content.orEmpty()
        return try {
            // The fields set in apply come from the IM envelope and overwrite whatever Gson read
            // into them from the body.
            gson.fromJson(body, kind)?.apply {
                rawType = type
                messageId = json.optString("messageId")
                // The whole body is kept on the message, so a handler can read fields the kind
                // does not declare.
                this.json = body
                // The time is the payload's send time, not the time this repo parsed it.
                timestamp = payload.sendTime
            }
        } catch (e: Exception) {
            // A body that does not fit its kind drops only this payload; later payloads are still
            // parsed.
            null
        }
    }

    private companion object {
        /**
         * One Gson instance serves both parse and the building of the kinds table.
         */
        val gson = Gson()

        /** Each kind under its msgType, lower-cased. */
        val kinds: Map<String, Class<out AbsControlMsg>> by lazy {
            // The table is built lazily, on the first parse. Each key is read from an instance
            // Gson makes out of "{}", so a kind is listed under the msgType its class sets by
            // default, not under any name written here.
            listOf(
                AudioEffectBackground::class.java, BreakRoleRoomMsg::class.java, ConnectLiveEnterOtherTip::class.java,
                InvalidFlowCardMatching::class.java, InviteToPrivateControlMsg::class.java, JoinGroupInviteMsg::class.java,
                KickoutMsg::class.java, LiveBroadcastEffectTip::class.java, LiveGameClose::class.java,
                LiveGameSettle::class.java, LiveGameStart::class.java, LiveRoomActivityPopWindow::class.java,
                LiveRoomActivityToast::class.java, MagicEmojiMsg::class.java, ReceiveFlowCardCountdown::class.java,
                ReceiveFlowCardEffect::class.java, ReceiveInviteControlMsg::class.java, ReceiveLiveCardMsg::class.java,
                ReceiveLiveClosedMsg::class.java, ReceiveApplyControlMsg::class.java, ReceiveReceptionControlMsg::class.java,
                RelationshipAgreeAndRefuseMsg::class.java, ReplaceMicControlMsg::class.java,
                ShowRelationBindMsg::class.java, SwitchBrarinexRoomMsg::class.java, TransRoomModeControlMsg::class.java,
                UpdateGiftCountMsg::class.java, UpdateLiveRoomIntimacyScoreMsg::class.java, UpdateMemberMsg::class.java,
                UpdateRelationLineMsg::class.java, controlmsg.MicLeaveMsg::class.java, controlmsg.MicStateMsg::class.java,
                com.obrovan.core.liveroom.repo.bean.ReceiveFlowCard::class.java,
                com.obrovan.core.liveroom.repo.bean.ReceiveBaseFlowCard::class.java,
                com.obrovan.core.liveroom.repo.bean.FlowCardStop::class.java,
                // The room's live link (the presenter's link entrance, LiveLinkViewModel).
                livelink.LiveLinkHint::class.java, livelink.LiveLinkLaunch::class.java, livelink.LiveLinkMatchFail::class.java,
                livelink.LiveLinkMatchCancel::class.java, livelink.LiveLinkSuccessDelay::class.java, livelink.LiveLinkStart::class.java,
                livelink.LiveLinkRefuse::class.java, livelink.LiveLinkEnd::class.java,
                com.daltavia.live_link.bean.LiveLinkInviteBean::class.java,
            ).mapNotNull { kind ->
                val type = try { gson.fromJson("{}", kind)?.msgType } catch (e: Exception) { null }
                // A kind whose default msgType is null or empty, or which Gson cannot build from
                // "{}", is left out of the table and never matches. If two kinds share a type,
                // toMap keeps the later one in the list.
                if (type.isNullOrEmpty()) null else type.lowercase() to kind
            }.toMap()
        }
    }
}
