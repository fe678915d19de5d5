/*
 * Whether the stored member is blocked by the server (the "member_blocked" flag of the primary store).
 * isActive: true while such a server block is active; a tapped push is routed on to the
 * notification strategies only when it is not.
 */
package memberinfo

import android.content.Context
import storage.StorageManager

object MemberInfoHelper {
    @JvmStatic
    fun checkMemberBlock(context: Context?): Boolean = StorageManager.getPrimaryStore().getBoolean("member_blocked", false)

    @JvmStatic
    fun isActive(context: Context?): Boolean = checkMemberBlock(context)
}
