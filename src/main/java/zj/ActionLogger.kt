/*
 * Records the user's action source for payment attribution under the names the live, VIP and
 * banner screens use; every recording lands in ActionLog (the current action and the refer action,
 * page, tab, position and pay sign mode). Each enum's value is its name in lower case.
 */
package zj

object ActionLogger {

    enum class ActionKey {
        CLICK_VIP_CENTER, VIDEO_AUDIO_BANNER_CLICK, NOBLE_VIP_MY_CLICK, OPEN_BLESSED_BAG, LOVE_VIDEO_MATCH,
        APPLY_AUDIO_PRIVATE_MIC, ACCEPT_AUDIO_PRIVATE_INVITE, APPLY_VIDEO_PRIVATE_MIC, ACCEPT_VIDEO_PRIVATE_INVITE;

        val key: String get() = name.lowercase()
        val value: String get() = key
        fun key(): String = key
        fun value(): String = key
    }

    enum class ActionType {
        NOBLE_VIP_MY, TAB_ME, RENEWAL;

        fun key(): String = name.lowercase()
    }

    enum class ActionPage { NOBLE_VIP_MY, TAB_ME }

    enum class PageType { BLINDDATE_TAB, LOVE_AUDIO_MATCH, LOVE_VIDEO_MATCH }

    enum class Page { BLINDDATE_TAB }

    enum class TabType { TAB_ME }

    enum class ActionPosition { NOBLE_VIP_BANNER }

    enum class BannerPosition { NOBLE_VIP_BANNER }

    enum class ClickEvent {
        VIDEO_AUDIO_BANNER_CLICK;

        val value: String get() = name.lowercase()
    }

    enum class VipLaunchSource {
        CLICK_VIP_CENTER;

        val value: String get() = name.lowercase()
    }

    /** The page the current action started on. */
    class PageInfo(val pageName: String)

    /** The situation (room type) of the current action. */
    class Situation(private val type: String) {
        fun situationType(): String = type
    }

    private var page = ""

    /** The refer event of the current action: the action recorded before it. */
    val referEvent: String
        get() = ActionLog.referScene()

    fun log(action: String?) = ActionLog.record(action)
    fun log(type: ActionType) = ActionLog.record(type.key())
    fun logAction(action: String?) = ActionLog.record(action)
    fun recordAction(action: String?) = ActionLog.record(action)
    fun track(action: String?) = ActionLog.record(action)
    fun trackAction(page: Page) = setPage(page.name)
    fun setKey(action: String?) = ActionLog.record(action)
    fun logClick(action: String?) = ActionLog.record(action)
    fun logPosition(position: ActionPosition) = ActionLog.record(position.name.lowercase())
    fun logBanner(position: BannerPosition) = ActionLog.record(position.name.lowercase())
    fun logTab(tab: TabType) = setPage(tab.name)

    /** A gift send refused for lack of roses (code 50002) under the given refer event. */
    fun logGiftErrorCode(referEventName: String) = ActionLog.record(referEventName)

    fun enterPage(page: ActionPage) = setPage(page.name)
    fun enterPage(page: PageType) = setPage(page.name)
    fun recordPage(page: PageType) = setPage(page.name)

    private fun setPage(name: String) {
        page = name.lowercase()
    }

    fun getCurrentPage(): PageInfo = PageInfo(page)
    fun getPageInfo(): PageInfo = PageInfo(page)
    fun getSituation(): Situation = Situation(ActionLog.situation().type())

    fun setPaySignMode(mode: Any?) = ActionLog.setPaySignMode(mode)
}
