/*
 * Tap targets of intent-type pushes. value is the push's intentType; the notification intent
 * stores it under "intent_key_push" and the push content under key(), the value itself.
 */
package notify.dispatch

enum class IntentType(val value: String) {
    NOTIFY_INTENT_BIND_WX("bind_wx"),
    NOTIFY_INTENT_LIVE_VIDEO("live_video"),
    NOTIFY_INTENT_THREE_LIVE_VIDEO("three_live_video"),
    NOTIFY_INTENT_LIVE_AUDIO("live_audio"),
    NOTIFY_INTENT_FIVE_LIVE_VIDEO("five_live_video"),
    NOTIFY_INTENT_SEVEN_LIVE_VIDEO("seven_live_video"),
    NOTIFY_INTENT_LIVE_SYRIVEL("live_syrivel"),
    NOTIFY_INTENT_MEMBER_DETAIL("member_detail"),
    NOTIFY_INTENT_MOMENT_DETAIL("moment_detail"),
    NOTIFY_INTENT_CONVERSATION("conversation"),
    NOTIFY_INTENT_MSG_VISITOR_LIST("msg_visitor_list"),
    NOTIFY_INTENT_MSG_PK_VIDEO("msg_pk_video"),
    NOTIFY_INTENT_MSG_PK_AUDIO("msg_pk_audio"),
    NOTIFY_INTENT_FRIEND_PK_VIDEO_HALL("friend_pk_video_hall"),
    NOTIFY_INTENT_LIVE_SYSTEM_INVITE("live_system_invite"),
    NOTIFY_INTENT_LIVE_ROOM_SHARE_FRIEND("live_room_share_friend"),
    NOTIFY_INTENT_LIVE_ROOM_SHARE_MOMENTS("live_room_share_moments"),
    NOTIFY_INTENT_OPEN_APP("open_app"),
    NOTIFY_INTENT_COMMON_WEB("common_web"),
    NOTIFY_INTENT_LIVE_LOVE_CALL("live_love_call");

    fun key(): String = value
}
