/*
 * Where the user's current action comes from, for payment attribution: the action (scene) last
 * recorded and the one before it (the refer scene), the page, tab and source it started from, the
 * room it happened in, and the payment sign mode and Alipay tip of the order. Pay results and VIP
 * pages read these back (pay_succeed_scene, pay_succeed_refer_scene, paySignMode, operationTip).
 * Each enum's value is its name in lower case, the form the action source strings take.
 */
package zj

object ActionLog {

    /** Java callers reach the log as ActionLog.instance. */
    @JvmField
    val instance: ActionLog = this

    enum class ActionKey {
        CLICK_VIP_CENTER, PAGE_VIP_PRODUCT_CENTER, APPLY_VIDEO_PRIVATE_MIC, APPLY_AUDIO_PRIVATE_MIC,
        ME_TAB_BUY, CLICK_RECENT_VISITOR, CLICK_MEMBER_DETAIL_VIP_FLAG, CLICK_LIKE_ME_PEOPLE, OTHER;

        val key: String get() = name.lowercase()
        val value: String get() = key
        fun value(): String = key
    }

    enum class Action {
        ME_TAB_BUY, PK_VIDEO_AUDIO_MIC, CONVERSATION_GIFT_BOX;

        val key: String get() = name.lowercase()
        val value: String get() = key
    }

    enum class Type {
        CLICK_HOME_SAME_CITY_VIP_FLAG, CLICK_HOME_RECOMMEND_VIP_FLAG, BRARINEX_VIDEO;

        val value: String get() = name.lowercase()
    }

    enum class PaySource {
        OTHER;

        val value: String get() = name.lowercase()
    }

    enum class Page { CONVERSATION, BLINDDATE_TAB, MEMBER_DETAIL, REGISTER }

    enum class PageType { HOME_TAB, BLINDDATE_TAB }

    enum class Tab { TAB_ME, MOMENT_TAB }

    enum class ActionTab { TAB_ME }

    enum class Source { LIKE_ME }

    enum class ActionType { LIKE_ME }

    enum class RoomType { PK_VIDEO_ROOM, PK_VIDEO_HALL_ROOM, PK_AUDIO_ROOM, LOVE_VIDEO_ROOM, LOVE_AUDIO_ROOM }

    /** The current action as pay reports read it: its scene and the room type it happened in. */
    class CurrentAction(val scene: String, private val roomType: String) {
        fun sceneName(): String = scene
        fun type(): String = roomType
        fun situationType(): String = roomType
    }

    /** The action recorded last; "" when none. */
    @JvmStatic
    var action: String = ""
        set(value) {
            if (value != field) referAction = field
            field = value
        }

    private var referAction: String = ""

    @JvmStatic
    var page: Page? = null
        @JvmName("pageValue") get
        @JvmName("pageValue") set

    private var pageType: PageType? = null
    private var tab: String = ""
    private var source: Source? = null
    private var roomType: RoomType? = null
    private var roomId: String = ""
    private var paySource: String = ""
    private var paySignMode: String = ""
    private var operationTip: String = ""
    private var matchmakerId: String = ""

    @JvmStatic
    fun record(action: String?) {
        this.action = action ?: ""
    }

    /** Ends the action with this key; another action recorded since is kept. */
    @JvmStatic
    fun finish(key: String?) {
        if (key == action) action = ""
    }

    @JvmStatic
    fun logAction(type: ActionType) = record(type.name.lowercase())

    @JvmStatic fun setPage(page: Page) { this.page = page }
    @JvmStatic fun setCurrentPage(page: Page) = setPage(page)
    @JvmStatic fun recordPage(page: Page) = setPage(page)
    @JvmStatic fun setPageType(type: PageType) { pageType = type }
    @JvmStatic fun enterPage(type: PageType) = setPageType(type)
    @JvmStatic fun setTab(tab: Tab) { this.tab = tab.name.lowercase() }
    @JvmStatic fun recordTab(tab: Tab) = setTab(tab)
    @JvmStatic fun setCurrentTab(tab: ActionTab) { this.tab = tab.name.lowercase() }
    @JvmStatic fun recordSource(source: Source) { this.source = source }
    @JvmStatic fun setRoomType(type: RoomType) { roomType = type }
    @JvmStatic fun setRoomId(id: Any?) { roomId = id?.toString() ?: "" }
    @JvmStatic fun setPaySource(source: String?) { paySource = source ?: "" }

    @JvmStatic fun setPaySignMode(mode: Any?) { paySignMode = mode?.toString() ?: "" }
    @JvmStatic fun paySignMode(): String = paySignMode
    @JvmStatic fun getPaySignMode(): String = paySignMode
    @JvmStatic fun getSignMode(): String = paySignMode

    /** The action recorded before the current one. */
    @JvmStatic fun referScene(): String = referAction
    @JvmStatic fun getReferScene(): String = referAction

    @JvmStatic fun currentScene(): CurrentAction = CurrentAction(action, roomType?.name?.lowercase() ?: "")
    @JvmStatic fun getCurrentAction(): CurrentAction = currentScene()
    @JvmStatic fun getPaySucceedScene(): CurrentAction = currentScene()
    @JvmStatic fun situation(): CurrentAction = currentScene()

    /** The Alipay activity tip shown with the order. */
    @JvmStatic fun reportAliPayTip(tip: String?) { operationTip = tip ?: "" }
    fun showTip(tip: String?) = reportAliPayTip(tip)
    @JvmStatic fun operationTip(): String = operationTip
    @JvmStatic fun getOperationTip(): String = operationTip

    @JvmStatic fun matchmakerId(): String = matchmakerId
    @JvmStatic fun getMatchmakerId(): String = matchmakerId
    @JvmStatic fun getHongniangId(): String = matchmakerId

    /** ActionLog.ActionLogger.track(key) records the action. */
    object ActionLogger {
        @JvmStatic
        fun track(key: String?) = record(key)
    }
}
