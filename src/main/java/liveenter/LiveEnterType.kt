/*
 * How the user came into a live room (the "enter type" reported with room and gift events) and the
 * entry scene. record / LiveEnterTypeTracker.track store the type in enter.LiveEnterTypeTracker, the one
 * store the gift and room reports read; reset clears type and scene when a room host closes.
 */
package liveenter

object LiveEnterType {
    @Volatile
    private var enterScene: String = ""

    @JvmStatic
    fun record(type: String?) = enter.LiveEnterTypeTracker.setCurrentEnterType(type)

    @JvmStatic
    fun track(type: String?) = record(type)

    /** The list page the user entered the room from. */
    @JvmStatic
    fun setFromPage(page: LiveEnterTypeValue) = record(page.value)

    @JvmStatic
    fun setEnterType(type: String?) = record(type)

    fun setType(type: String?) = record(type)

    /** Tracks the entry type recorded last. */
    fun track() = track(getEnterType())

    @JvmStatic
    fun getEnterType(): String = enter.LiveEnterTypeTracker.currentType()

    @JvmStatic
    fun setEnterScene(scene: String?) {
        enterScene = scene ?: ""
    }

    @JvmStatic
    fun getEnterScene(): String = enterScene

    @JvmStatic
    fun resetEnterType() = record("")

    @JvmStatic
    fun resetEnterScene() {
        enterScene = ""
    }

    @JvmStatic
    fun reset() {
        resetEnterType()
        resetEnterScene()
    }

    object LiveEnterTypeTracker {
        @JvmStatic
        fun record(type: String?) = LiveEnterType.record(type)

        @JvmStatic
        fun track(type: String?) = record(type)

        @JvmStatic
        fun setCurrentEnterType(type: String?) = record(type)
    }

    enum class LiveEnterTypeValue(val value: String) {
        OTHER("other"),
        /** A room reached by swiping the room list. */
        SLIDE_SCROLL("slide_scroll"),
        CUPID_TAB("cupid_tab"),
        /** A room entered from the matchmaker reception screen. */
        CUPID_RECEPTION("cupid_reception"),
        /** A room opened from the "find more" list of a blind-date room. */
        BLINDDTAE_FINDMORE("blinddate_findmore"),
        CHAT_LIST("chat_list"),
        CHAT_LIST_RECOMMEND("chat_list_recommend"),
        CHAT_LINK("chat_link"),
        HOME_TAB("home_tab"),
        /** A room entered by accepting a room-invite pop-up. */
        INVITE_DIALOG("invite_dialog"),
        LIVE_ROOM_FRIEND_SHARE_PUSH("live_room_friend_share_push"),
        LIVE_ROOM_MOMENT_SHARE_PUSH("live_room_moment_share_push"),
        /** A room entered from a member's profile. */
        MEMBER_DETAIL("member_detail"),
        /** A room entered from the living-hint dialog on a member's profile. */
        MEMBER_LIVING_DIALOG("member_living_dialog"),
        /** A room entered by tapping the sweetheart pairing banner. */
        SWEETHEART_FLOAT("sweetheart_float"),
        /** A room entered by tapping a live avatar in a chat / visitor list. */
        CHAT_LIST_AVATAR("chat_list_avatar"),
        /** A room entered from a CP room list of the live tab. */
        LIVE_FIND_CP("live_find_cp"),
        /** A room entered from the chat-to-mic float of a one-to-one chat. */
        CHAT_FLOAT("chat_float"),
        /** A love room entered after a brarinex gift between the two members. */
        LOVE_VIDEO_BRARINEX("love_video_brarinex");

        fun value(): String = value
    }
}
