/*
 * One row of the conversation list: the conversation, the activity it belongs to (activityId) and
 * whether that activity is running now (inActivity 1, else 0), and what the row shows: the other
 * side's avatar and name, the date text, the preview of the last message, the unread and liked-me
 * counts. A pinned live-room recommendation row also carries its room (controlMsg), the member's
 * age and place (memberUiBean), its live status and label ids; extra_type names the kind of extra
 * ("RecommendInfo").
 */
package com.daltavia.ui.message.bean

import com.daltavia.ui.me.bean.LiveStatus
import com.obrovan.data.message.bean.ControlMsg
import conversation.Conversation

data class ConversationUIBean(
    val mConversation: Conversation? = null,
    val activityId: String? = null,
    val inActivity: Int = 0,
    val id: String? = mConversation?.conversationId,
    val mHeadUrl: String? = null,
    val mName: String? = null,
    val mDateStr: String? = null,
    val mPreview: Preview? = null,
    val mUnreadCount: Int = 0,
    val mLikeMeCount: Int = 0,
    val recom_id: String? = null,
    val extra_type: String? = null,
    val controlMsg: ControlMsg? = null,
    val memberUiBean: MemberUiBean? = null,
    val liveStatus: LiveStatus? = null,
    val mLabelShow: List<Int>? = null
) {
    /** The last message's preview as the row shows it (text with its styling spans). */
    data class Preview(val spanned: CharSequence?)
}
