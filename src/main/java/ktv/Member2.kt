/*
 * Models a chat room member whose numeric id is not stored but derived on each access by decoding
 * the string id with a room-config key. A string form gives a readable dump of the main fields.
 */
package ktv

import com.obrovan.data.live.datasource.server.response.PrettyNum
import mc.RoomConfig
import util.NumberParser

/**
 * Only id is required. Other fields default to empty strings, zero, false or null, while height,
 * giftScore and prettyNum stay mutable after construction.
 */
data class Member2(
        val id: String,
        val avatar: String = "",
        val nickname: String = "",
        val gender: Int = 0,
        val age: Int = 0,
        var height: Int = 0,
        val wealth: String = "",
        val location: String? = null,
        val authed: Boolean = false,
        val decorate: String = "",
        val svgaName: String = "",
        val effectUrl: String = "",
        val isMatchMaker: Boolean = false, // 红娘标示
        val isWhiteMatchMaker: Boolean = false,
        var giftScore: String = "0",
        val isConnectLowVersion: Boolean = false,
        var prettyNum: PrettyNum? = null,
        val medal: String? = null,
        /** The wreath's still preview, and the value line a stage seat shows under the name. */
        val svgaPreview: String = "",
        val valueText: String = "",
        /** The member's role in the room: 0 an ordinary member (the system invite asks only them). */
        val role: Int = 0
) {
        /** The gender under the name the stage seats use (0 male), and the avatar frame (the decoration). */
        val sex: Int
                get() = gender
        val avatarFrame: String
                get() = decorate

        // The member's key as seats, relations and invites compare it: the string id
        val userId: String
                get() = id
        val memberKey: String
                get() = id

        val avatarUrl: String
                get() = avatar

        /** Whether the member passed real-name authentication, and their numeric id as the RTC uid. */
        val realNameAuthed: Boolean
                get() = authed

        val uid: Int
                get() = memberId

        // Numeric member id decoded from the id, or -1 when it cannot be decoded
        val memberId: Int
                get() = RoomConfig.decode(id, RoomConfig.Key.MEMBER_ID.value)?.let { NumberParser.parseIntOrNull(it) } ?: -1

        /**
         * Prints only some fields, leaving out height, wealth, location and the match-maker flags.
         * Reading memberId here runs the decode again on every call.
         */
        override fun toString(): String {
                return "Member{" +
                        "id:" + id + "," +
                        "memberId:" + memberId + "," +
                        "avatar:" + avatar + "," +
                        "nickname:" + nickname + "," +
                        "gender:" + gender + "," +
                        "age:" + age + "," +
                        "authed:" + authed + "," +
                        "decorate:" + decorate + "," +
                        "svgaName:" + svgaName + "，" +
                        "effectUrl:" + effectUrl + "," +
                        "prettyNum: " + prettyNum
        }

}
