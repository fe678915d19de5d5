/*
 * Push types that PushManager2 routes to a dedicated handler (the rest go to the notification
 * dispatcher). value is the PushMsg.type string.
 */
package app.push

enum class PushType(val value: String) {
    PUSH_TYPE_OFF_LINE("off_line"),
    PUSH_TYPE_FOLLOW("follower"),
    PUSH_TYPE_MSG("msg"),
    PUSH_TYPE_HINT("hint"),
    PUSH_TYPE_CONVERSATION("conversation"),
    PUSH_TYPE_ROOM("room"),
    PUSH_TYPE_CONTROL_COMMAND_MSG("control_command_msg"),
    PUSH_TYPE_USER_READ_RECEIPT("user_read_receipt"),
    PUSH_TYPE_NOTIFICATION_MSG("notification_msg"),
    PUSH_TYPE_RECENT_VISITOR("recent_visitor")
}
