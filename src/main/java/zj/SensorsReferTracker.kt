/*
 * Where the next analytics event is referred from: the refer page, source, tab, type, room type
 * and title that screens set before opening a page or room, read back as refer properties (for
 * example "page_action" as getReferPage() + "_" + getReferAction()). Setting a refer also records
 * it on SensorsTracker's refer title. Each enum's value is its name in lower case.
 */
package zj

object SensorsReferTracker {

    enum class ReferPage {
        TAB_ME, LIKE_ME, ROOM, SYSTEM_INVITE_DIALOG, MATCGMAKER_INVITE_DIALOG, OTHER;

        val value: String get() = name.lowercase()
        val pageName: String get() = value

        fun pageName(): String = value
    }

    enum class ReferSource {
        TAB_ME, LIKE_ME, OTHER;

        val value: String get() = name.lowercase()
    }

    enum class ReferTab {
        TAB_ME, OTHER;

        val value: String get() = name.lowercase()
    }

    enum class ReferType {
        ROOM;

        fun value(): String = name.lowercase()
    }

    enum class ReferKey {
        OPEN_BLESSED_BAG;

        val value: String get() = name.lowercase()
    }

    enum class ActionKey {
        CLICK_VIP_CENTER, NOBLE_VIP_MY_CLICK;

        fun value(): String = name.lowercase()
        fun key(): String = value()
    }

    enum class Page {
        TAB_ME, OTHER;

        val value: String get() = name.lowercase()
    }

    enum class Type {
        MEMBER, OTHER;

        val value: String get() = name.lowercase()
    }

    enum class Source {
        CONVERSATION;

        val value: String get() = name.lowercase()
    }

    enum class EntryPoint { TAB_ME, NOBLE_VIP_MY }

    private var referPage: String = ""
    private var referAction: String = ""
    private var referTab: String = ""
    private var referType: String = ""
    private var referRoomType: String = ""
    private var entryPoint: EntryPoint? = null

    /** The source of the current conversation entry. */
    var source: String = ""

    fun setReferPage(page: String?) {
        referPage = page ?: ""
    }

    fun setCurrentPage(page: String?) = setReferPage(page)
    fun setFromPage(page: String?) = setReferPage(page)
    fun setSourcePage(page: String?) = setReferPage(page)
    fun setLastPage(page: String?) = setReferPage(page)
    fun getReferPage(): String = referPage

    fun setReferSource(action: String?) {
        referAction = action ?: ""
    }

    fun setCurrentRefer(action: String?) = setReferSource(action)
    fun setPreviousRefer(action: String?) = setReferSource(action)
    fun setOtherRefer(action: String?) = setReferSource(action)
    fun trackAction(action: String?) = setReferSource(action)
    fun trackRefer(action: String?) = setReferSource(action)
    fun getReferAction(): String = referAction

    fun setReferTab(tab: String?) {
        referTab = tab ?: ""
    }

    fun setReferType(type: String?) {
        referType = type ?: ""
    }

    fun setCurrentType(type: String?) = setReferType(type)
    fun setPreviousType(type: String?) = setReferType(type)

    fun setReferRoomType(type: String?) {
        referRoomType = type ?: ""
    }

    fun setEntryPoint(point: EntryPoint) {
        entryPoint = point
    }

    fun setReferTitle(title: String?) = SensorsTracker.setReferTitle(title)
    fun setTitle(title: String?) = setReferTitle(title)
}
