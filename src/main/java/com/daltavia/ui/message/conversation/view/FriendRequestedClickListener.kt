/*
 * Forwards a click as status code 2 to the owning delegate's listener, and does nothing when that
 * listener is null.
 */
package com.daltavia.ui.message.conversation.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class FriendRequestedClickListener(private val outer: FollowStatusDelegate) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        outer.listener?.onStatusClick(2)
    }
}
