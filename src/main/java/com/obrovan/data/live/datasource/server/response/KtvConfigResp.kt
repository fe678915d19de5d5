/*
 * Payload of the live-room reply to v3/video_rooms_new/ktv/token (the KTV channel token): the
 * singer's music-centre user id and token.
 */
package com.obrovan.data.live.datasource.server.response

class KtvConfigResp {
    var userid: String? = null
    var token: String? = null
}
