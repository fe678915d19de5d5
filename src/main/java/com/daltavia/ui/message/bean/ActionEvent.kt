/*
 * An action of the messages tab sent on the event bus: 11 search opened, 16 search with
 * mSearchContent, 17 search cleared; other screens post their own action numbers.
 */
package com.daltavia.ui.message.bean

class ActionEvent {
    @JvmField var mAction: Int = 0
    @JvmField var mSearchContent: String? = null

    fun getMAction(): Int = mAction

    fun setMAction(action: Int) {
        mAction = action
    }

    fun getMSearchContent(): String? = mSearchContent

    fun setMSearchContent(content: String?) {
        mSearchContent = content
    }
}
