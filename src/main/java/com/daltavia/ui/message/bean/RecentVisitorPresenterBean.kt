/*
 * What the conversation page shows about recent visitors: mAction 1 the visitor entry named mName,
 * 3 the bosom-friend entry.
 */
package com.daltavia.ui.message.bean

class RecentVisitorPresenterBean {
    var mAction: Int = 0
        private set
    var mName: String? = null
        private set

    fun setMAction(action: Int) {
        mAction = action
    }

    fun setMName(name: String?) {
        mName = name
    }
}
