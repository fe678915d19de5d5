/*
 * What a live room hands to its share-to-moment dialogs: the room and its stream (scene, room id,
 * RTC channel and token), the presenter shown on the card (id, nickname, cover), the room's name,
 * the sharer's member type, whether the room is an audio room, and whether the share came from
 * the guide pop-up; shareFromTitle names the page for analytics.
 */
package com.daltavia.ui.live.share

class LiveShareParams : java.io.Serializable {
    var scene: String? = null
    var which: Int = 0
    var roomId: String? = null
    var accessToken: String? = null
    var channelId: String? = null
    var recomBeautifulId: String? = null
    var recomBeautifulNickname: String? = null
    var recomBeautifulUrl: String? = null
    var memberType: String? = null
    var roomName: String? = null
    var isAudio: Boolean = false
    var isGuide: Boolean = false
    var shareFromTitle: String? = null
}
