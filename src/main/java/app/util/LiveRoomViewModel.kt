/*
 * Whether a member is signed in on this device: the stored member has a login token.
 */
package app.util

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember

object LiveRoomViewModel {
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = !ExtCurrentMember.mine(context).token.isNullOrEmpty()
}
