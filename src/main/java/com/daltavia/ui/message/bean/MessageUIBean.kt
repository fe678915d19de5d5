/*
 * One chat message as the message list shows it: the stored message and its conversation, who
 * sent it, and the pieces that the message kind's converter (item.MessageConverter) reads out of
 * it for its card, with the card's view type.
 */
package com.daltavia.ui.message.bean

import com.daltavia.ui.live.video.bean.VideoBlindDateRequest
import com.obrovan.data.message.bean.DynamicEffect
import com.obrovan.data.message.bean.ExchangeWechat
import com.obrovan.data.message.bean.HintCard
import com.obrovan.data.message.bean.Hyperlink
import com.obrovan.data.message.bean.QuestCard
import com.obrovan.data.message.bean.ReplaceSpeak
import com.obrovan.data.message.bean.Text
import com.obrovan.data.message.db.table.MessageEntity
import conversation.Conversation

data class MessageUIBean(
    val mMessage: MessageEntity? = null,
    val mConversation: Conversation? = null,
    val mIsMeSend: Boolean? = null,
    /** When the message was sent (ms), and whether its card shows the date line. */
    val mDateTime: Long? = null,
    var mShowTime: Boolean = false,
    /** The card's view type. */
    val mMessageType: Int? = null,
    /** The send code of the WeChat card (59 sent by me, 60 by the other side). */
    val isMeSend: Int? = null,
    val mUiStyle: Int? = null,
    val mUIType: Int? = null,
    val mText: Text? = null,
    val mWechat: ExchangeWechat? = null,
    val mHintCard: HintCard? = null,
    val mHyperLink: Hyperlink? = null,
    val mVideoBlindDate: VideoBlindDateRequest? = null,
    val mQuestCard: QuestCard? = null,
    val mReplaceSpeak: ReplaceSpeak? = null,
    val mDynamicEffect: DynamicEffect? = null,
    /** Whether the report screen's message picker has this message checked. */
    val checkIdList: Boolean = false
) {
    val msgId: String? get() = mMessage?.msgId

    /** What the chat's message list lays onto every item: experience card, activity card, list settings. */
    var experienceCardMinutes: ExperienceCardMinutes? = null
    var controlMsg: com.obrovan.data.message.bean.ControlMsg? = null
    var uiConfig: com.daltavia.ui.message.detail.msglist.MsgListViewModel.UiConfig? = null
    /** The bosom-friend state the hint card shows beside the card's member. */
    var mBosomFriendDetail: BosomFriendsDetailsBean? = null
}
