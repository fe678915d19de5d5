/*
 * A family-union IM message, filled by Gson from the message JSON: the invite (who is invited to
 * which family, from which room), the reply to an invite (who sent it, for which family) and a
 * plain info text.
 */
package com.daltavia.feature.live.familymanage.bean

class InfoMsgBean : AbsMsgBean() {
    var invite_info: InviteInfo? = null
    var reply_info: ReplyInfo? = null
    var data: InfoData? = null

    class InviteInfo : java.io.Serializable {
        var target_id: String? = null
        var target_nickname: String? = null
        var family_id: String? = null
        var room_id: Int = 0
        var live_id: Int = 0
    }

    class ReplyInfo : java.io.Serializable {
        var send_family_id: String? = null
        var send_family_nickname: String? = null
        var send_member_name: String? = null
        var send_member_avatar_url: String? = null
    }

    class InfoData : java.io.Serializable {
        var content: String? = null
    }
}
