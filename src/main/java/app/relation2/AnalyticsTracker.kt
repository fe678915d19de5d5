/*
 * Relation analytics: marks when relation tracking starts for this login; enters a live room from a chat card;
 * the blacklist limit on a chat's messages.
 */
package app.relation2

object AnalyticsTracker {
    @get:JvmName("instance")
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    /** Sends one analytics event (category, action, label and its properties) to the log. */
    fun track(category: String, action: String, label: String?, properties: Map<String, Any?>? = null) {
        live.gift.scene.LoggerProvider.getLogger().i("AnalyticsTracker", "track :: $category/$action label=$label $properties")
    }

    /** Enters the room [liveStatus] is live in, from a chat card, with the other side as who it came from. */
    fun enterLiveRoom(context: android.content.Context, liveStatus: com.daltavia.ui.me.bean.LiveStatus?, conversation: conversation.Conversation?) {
        val status = liveStatus ?: return
        val member = conversation?.otherSideMember()
        val ext = com.daltavia.ui.live.video.bean.VideoRoomExt.build(liveenter.LiveEnterType.LiveEnterTypeValue.CHAT_LIST.value)
            .setFromWho(member?.nickname ?: "")
            .setFromWhoID(member?.id ?: "")
            .setFromType("消息")
        com.daltavia.utils.LiveRouter.enterLiveRoom(context, status, ext)
    }

    /** The chat's action button stays hidden where no relation can be made: the system and AI assistant conversations. */
    fun isNewUserHideView(conversation: conversation.Conversation?): Boolean =
        conversation?.isSystemMsgType == true || conversation?.isAiAssistantLu() == true

    /** Adding a friend in a chat costs nothing (remove_pay_to_add_friends 1): a plain confirm dialog, no friend card or roses. */
    fun isAddFriendDialogEnabled(): Boolean = com.daltavia.utils.ConfigHolder.getV3Configuration()?.remove_pay_to_add_friends == 1

    /** Whether the current member sent [message]. */
    fun isSelf(message: com.obrovan.data.message.db.table.MessageEntity?): Boolean {
        val uid = com.daltavia.model.ext.ExtCurrentMember.uid()
        return message != null && uid.isNotEmpty() && uid == message.selfMemberId
    }

    /** Whether the current member has blacklisted the other side of [conversation]. */
    fun isBlocked(conversation: conversation.Conversation?): Boolean = conversation?.memberRelationship?.is_black() == true

    /**
     * Whether the relation with the chat's member stops a message now: the member is blacklisted
     * (by [status], or [isUserMessage] false for a blacklisted conversation). A limited send shows
     * why in a dialog when [isShowDialog].
     */
    fun checkRelationLimit(activity: android.content.Context, status: com.daltavia.ui.me.bean.RelationshipStatus?, isShowDialog: Boolean, isUserMessage: Boolean): Boolean {
        val limited = !isUserMessage || status?.is_black() == true
        if (limited && isShowDialog) {
            android.app.AlertDialog.Builder(activity)
                .setMessage("你已将对方拉黑，无法发送消息")
                .setPositiveButton("知道了", null)
                .show()
        }
        return limited
    }

    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun init() {
        startedAt = System.currentTimeMillis()
    }
}
