/*
 * Analytics of the conversation search bar.
 */
package search

import zj.EventTracker

object ConversationSearchTracker {
    @JvmStatic
    fun trackSearchShow() = EventTracker.trackExpose("消息搜索框")
}
