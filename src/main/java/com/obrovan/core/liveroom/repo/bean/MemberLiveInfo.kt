/*
 * A member's live information in a room scene (server answer of the member live-info request,
 * LiveRoomExtRepo): the profile lines the presenter's blind-date member info shows.
 */
package com.obrovan.core.liveroom.repo.bean

class MemberLiveInfo {
    var nickname: String? = null
    var avatar_url: String? = null
    var age: Int = 0
    var height: Int = 0
    var location: String? = null
    var education: String? = null
    var job: String? = null
    var income: String? = null
    var marriage: String? = null
    var monologue: String? = null
}
