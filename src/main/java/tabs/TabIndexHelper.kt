/*
 * Holds the positions of the main screen's bottom tabs. HomeTabNavigator records them once the bar
 * is built (initTabIndexes); before that (the launcher shortcuts of a first start) they come from
 * the order in which HomeTabNavigator adds the tabs. Every other caller turns a tab id ("home",
 * "live_love", "moment", "msg", "me") into a position here. An id the bar does not hold gives -1. The badge ids are the
 * positions of the tabs whose badges the navigator shows: one = me, two = moment, three = msg
 * (the unread count) and four = live_love.
 */
package tabs

import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.obrovan.vest_config.tab.VestAppTabConfig
import json.JsonUtils

object TabIndexHelper {
    private val indexes = HashMap<String, Int>()
    private var member: CurrentMember? = null
    private var currentLiveIndex = -1

    /** Lets Kotlin and Java callers write TabIndexHelper.instance / getInstance(). */
    @JvmStatic
    val instance: TabIndexHelper
        get() = this

    /** Position of the first tab, used when a caller has no tab of its own. */
    @JvmStatic
    val defaultTabIndex: Int
        get() = indexOf("home").coerceAtLeast(0)

    @JvmStatic
    fun initTabIndexes(home: Int, liveLove: Int, moment: Int, msg: Int, me: Int) {
        indexes["home"] = home
        indexes["live_love"] = liveLove
        indexes["moment"] = moment
        indexes["msg"] = msg
        indexes["me"] = me
    }

    @JvmStatic
    fun indexOf(tabId: String?): Int = indexes[tabId] ?: tabOrder().indexOf(tabId)

    /**
     * The tab ids in the order HomeTabNavigator adds them: addAllTabs, or in a vest build
     * addConfiguredTabs (the flavor's home_page keys, with the same tabs left out).
     */
    private fun tabOrder(): List<String> {
        val vest = VestAppUtils.instance
        if (!vest.isVestBuild()) return listOf("home", "live_love", "msg", "me")
        return (vest.getFlavorConfig()?.home_page ?: emptyMap()).mapNotNull { (key, value) ->
            when (key) {
                "home_tab" -> "home"
                "live_tab" -> "live_love".takeUnless { vest.isQqMarket() }
                "visitor_tab" -> "visitor"
                "moment_tab" -> "moment".takeUnless {
                    JsonUtils.JsonConverter.fromJson(JsonUtils.JsonConverter.toJson(value), VestAppTabConfig::class.java)
                        ?.hideWithNotCheck == true && !vest.isChecked()
                }
                "conversation_tab" -> "msg"
                "match_tab" -> "match"
                "mine_tab" -> "me"
                else -> null
            }
        }
    }

    @JvmStatic
    fun getIndex(tabId: String?): Int = indexOf(tabId)

    @JvmStatic
    fun getTabIndex(tabId: String?): Int = indexOf(tabId)

    /** The live (blind date) tab. */
    @JvmStatic
    fun getBlindDateTabIndex(): Int = indexOf("live_love")

    @JvmStatic
    fun getMomentTabIndex(): Int = indexOf("moment")

    @JvmStatic
    fun getMessageTabIndex(): Int = indexOf("msg")

    @JvmStatic
    fun getBadgeOneId(): Int = indexOf("me")

    @JvmStatic
    fun getBadgeTwoId(): Int = indexOf("moment")

    @JvmStatic
    fun getBadgeThreeId(): Int = indexOf("msg")

    @JvmStatic
    fun getBadgeFourId(): Int = indexOf("live_love")

    /** The member whose tabs were built, set by the main presenter after login. */
    @JvmStatic
    fun currentMember(): CurrentMember? = member

    /** The live tab's inner tab last shown (FindLoveFragment records it), -1 before any. */
    @JvmStatic
    fun current(): Int = currentLiveIndex

    @JvmStatic
    fun setCurrent(index: Int) {
        currentLiveIndex = index
    }

    @JvmStatic
    fun setMember(member: CurrentMember?) {
        this.member = member
    }

    /** Forgets the member; the positions stay, as only the tab bar records them. */
    @JvmStatic
    fun reset() {
        member = null
    }
}
