/*
 * The conversation sort choice and its pop-up menu. Sort ids: 0 last chat time (default),
 * 1 intimacy, 2 online now, 3 unread, 4 smart (labelled sortLabel). The intimacy sort may filter
 * by time: the server says whether (need_screen), from when (created_at) and from which score.
 */
package com.daltavia.ui.message.view

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

object FriendSortPopMenu {

    @get:JvmName("sortTypeValue")
    @set:JvmName("sortTypeAssign")
    var sortType: Long = 0L

    /** The filter tab the member picked last; the effective sort may fall back from it. */
    private var selectedTab: Long = 0L

    var sortLabel: String = "智能排序"

    private var needScreen = false
    private var createdAt = 0L
    private var intimacyScore = 0

    private val labels = linkedMapOf(
        0L to "最后聊天时间",
        1L to "亲密度关系",
        2L to "当前在线",
        3L to "未读消息"
    )

    @JvmStatic
    fun getSortType(): Long = sortType

    @JvmStatic
    fun setSortType(type: Long) {
        sortType = type
    }

    @JvmStatic
    fun setSelectedTab(tab: Long) {
        selectedTab = tab
    }

    @JvmStatic
    fun getSelectedTab(): Long = selectedTab

    @JvmStatic
    fun resetSortType() {
        sortType = 0L
        selectedTab = 0L
    }

    @JvmStatic
    fun setNeedScreen(need: Boolean) {
        needScreen = need
    }

    @JvmStatic
    fun setCreatedAt(millis: Long) {
        createdAt = millis
    }

    @JvmStatic
    fun setIntimacyScore(score: Int) {
        intimacyScore = score
    }

    @JvmStatic
    fun needsTimeFilter(): Boolean = needScreen && createdAt > 0

    @JvmStatic
    fun getFilterTimeLimit(): Long = createdAt

    @JvmStatic
    fun getFilterOffset(): Int = intimacyScore

    /** The menu under the anchor; a tap reports (menu, item view, position, sort id) and closes it. */
    @JvmStatic
    fun showSortMenu(anchor: View, current: Long, onSelect: (PopupWindow, View, Int, Long) -> Unit): PopupWindow {
        val context = anchor.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val popup = PopupWindow(list, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val entries = labels.entries.toMutableList<Map.Entry<Long, String>>()
        entries.add(java.util.AbstractMap.SimpleEntry(4L, sortLabel))
        entries.forEachIndexed { position, (id, label) ->
            val item = TextView(context).apply {
                text = label
                gravity = Gravity.CENTER_VERTICAL
                setPadding(32, 24, 32, 24)
                isSelected = id == current
            }
            item.setOnClickListener {
                onSelect(popup, item, position, id)
                popup.dismiss()
            }
            list.addView(item)
        }
        popup.showAsDropDown(anchor)
        return popup
    }

    @JvmStatic
    fun show(anchor: View, current: Long, onSelect: (PopupWindow, View, Int, Long) -> Unit): PopupWindow =
        showSortMenu(anchor, current, onSelect)
}
