/*
 * Holds a fixed set of page names and tells whether a comeFrom value is one of them.
 */
package com.daltavia.ui.member_detail

/**
 * 判断 [MemberDetailActivity] 的 comeFrom 是否为直播相关页面。
 */
object LiveRoomPageFilter {
    /**
     * A page name counts as live only if it is listed here.
     */
    private val LIVE_PAGES = setOf(
        "page_live_video_room",
        "page_blind_date_record",
        "page_audio_seven_live",
        "page_audio_seven_blind_date",
        "page_love_video",
        "page_unvisible_live_video_room",
        "page_live_love_room",
        "page_pk_live_video_room",
        "page_pk_live_audio_room",
        "page_pk_live_video_hall_room",
        "small_team_room",
        "page_family_room_three",
        "page_family_room_six",
        "page_family_room_three_locked",
        "page_family_hall_room",
        "page_union_hall_room",
        "page_pk_live_video_hall_room"
    )

    /**
     * Matching is exact and case-sensitive; a null or unlisted comeFrom returns false.
     */
    fun isLivePage(comeFrom: String?): Boolean = comeFrom in LIVE_PAGES
}
