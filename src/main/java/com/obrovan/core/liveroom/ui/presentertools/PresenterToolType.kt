/*
 * The presenter tools of a live room, one entry per tool. Each tool is registered in the route
 * table as a COMPONENT under /live/presenter_tool/<key>, which is how ToolService creates it.
 */
package com.obrovan.core.liveroom.ui.presentertools

enum class PresenterToolType(val key: String) {
    BEAUTY("beauty"),
    KTV("ktv"),
    LAUGHTER("laughter"),
    LIVE_LINK("live_link"),
    NO_TALK("no_talk"),
    ROOM_PK("room_pk"),
    TO_PRIVATE("to_private"),
    FLOW_CARD("flow_card"),
    MIC_TOGGLE("mic_toggle"),
    MORE_TOOLS("more_tools"),
    ONLINE_SERVICE("online_service"),
    PK_BEAUTY("pk_beauty"),
    PK_HOT("pk_hot"),
    PK_IMAGE_PK("pk_image_pk"),
    PK_INVITE("pk_invite"),
    PK_LAUGHTER("pk_laughter"),
    PK_MAGIC_EMOJI("pk_magic_emoji"),
    PK_NO_TALK("pk_no_talk"),
    PK_ROOM_PK("pk_room_pk"),
    RECORDING("recording"),
    REWARD("reward"),
    SCREEN_REPORT("screen_report"),
    TOPIC("topic"),
    UPLOAD_AVATAR("upload_avatar");

    /** The tool's path in the route table. */
    val route: String
        get() = "/live/presenter_tool/$key"
}
