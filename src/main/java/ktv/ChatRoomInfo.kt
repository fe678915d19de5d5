/*
 * Room-level info passed along the live-room flows: the id of the room's presenter / chat room, and,
 * on the RTC audio-config flow, whether the audio is routed to the speakerphone. As a member's
 * summary (Member2.toSummary) it also carries the member's name, avatar and profile facts.
 */
package ktv

import com.obrovan.data.live.datasource.server.response.PrettyNum

data class ChatRoomInfo(val id: String = "", val speakerphone: Boolean = false) {
    constructor(speakerphone: Boolean) : this("", speakerphone)

    var nickname: String = ""
    var avatar: String = ""
    var isMatchMaker: Boolean = false
    var gender: Int = 0
    var location: String? = null
    var height: Int = 0
    var age: Int = 0
    var prettyNum: PrettyNum? = null

    constructor(
        nickname: String, avatar: String, id: String, isMatchMaker: Boolean, gender: Int,
        location: String?, height: Int, age: Int, prettyNum: PrettyNum? = null
    ) : this(id) {
        this.nickname = nickname
        this.avatar = avatar
        this.isMatchMaker = isMatchMaker
        this.gender = gender
        this.location = location
        this.height = height
        this.age = age
        this.prettyNum = prettyNum
    }
}
