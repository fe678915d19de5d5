/*
 * Reports status code 1 to the owning delegate's listener on click; with no listener, the click
 * does nothing.
 */
package com.daltavia.ui.message.conversation.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class FollowedClickListener(private val outer: FollowStatusDelegate) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val listener = outer.listener
        listener?.onStatusClick(1)
    }
}
