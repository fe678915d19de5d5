/*
 * Push types that end as a notification. value is the push's type string (and, behind "notify_",
 * the notification intent's notify_from), label names the page a tap lands on, id is the
 * notification id (also read as notifyId and channel), so a newer push of one type replaces the
 * older one and ClearNotifyMsgShadow can cancel it.
 */
package notify.dispatch

enum class NotifyEnum(val value: String, val label: String, val id: Int) {
    NOTIFY_TYPE_MSG("msg", "消息", 1001),
    NOTIFY_TYPE_MSG_HINT("msg_hint", "消息", 1002),
    NOTIFICATION_TYPE_MSG("notification_msg", "通知", 1003),
    NOTIFICATION_TYPE_LIKE_ME("like_me", "喜欢我", 1004),
    NOTIFICATION_TYPE_RECENT_VISITOR("recent_visitor", "访客", 1005),
    NOTIFY_TYPE_FRIEND_ONLINE("friend_online", "好友上线", 1006),
    NOTIFY_TYPE_FRIEND_AUDIO_LIVE("friend_audio_live", "好友直播", 1007),
    NOTIFY_TYPE_FRIEND_VIDEO_LIVE("friend_video_live", "好友直播", 1008),
    NOTIFY_TYPE_MATCHED_MEMBER_ON_STAGE("matched_member_on_stage", "直播", 1009),
    NOTIFY_TYPE_VIDEO_BLIND_DATE("video_blind_date", "直播", 1010),
    NOTIFY_TYPE_FOLLOWER_ON_STAGE("follower_on_stage", "直播", 1011),
    NOTIFY_TYPE_LOCAL_LIVE_ROOM("local_live_room", "直播", 1012),
    NOTIFY_TYPE_TEAM_LIVE_ROOM("team_live_room", "直播", 1013),
    NOTICE_TYPE_SINGLE_TEAM_LIVE("single_team_live", "直播", 1014),
    NOTIFY_TYPE_ADD_TEAM("add_team", "群聊", 1015),
    NOTIFY_TYPE_NEW_MOMENT("new_moment", "动态", 1016),
    NOTIFY_TYPE_TOP_MOMENT("top_moment", "动态", 1017),
    NOTIFY_TYPE_DANAMIC_DETAIL("dynamic_detail", "动态", 1018),
    NOTIFY_TYPE_PERSONAL_DETAIL("personal_detail", "个人详情", 1019),
    NOTIFY_TYPE_FOLLOWER("follower", "关注", 1020),
    NOTIFY_TYPE_WEB_URL("web_url", "网页", 1021),
    NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE("invite_on_mic_offline", "连线邀请", 1022),
    NOTIFY_TYPE_REGISTER_1ST_PUSH("register_1st_push", "首页", 1023),
    NOTIFY_TYPE_REGISTER_2ND_PUSH("register_2nd_push", "首页", 1024),
    NOTIFY_TYPE_REGISTER_3RD_PUSH("register_3rd_push", "首页", 1025);

    val notifyId: Int get() = id
    val channel: Int get() = id
}
