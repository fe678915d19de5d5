/*
 * Whether the stored member is blocked by the server (the "member_blocked" flag of the primary store).
 */
package memberinfo

import android.content.Context
import storage.StorageManager

object MemberInfoHelper {
    @JvmStatic
    fun checkMemberBlock(context: Context?): Boolean = StorageManager.getPrimaryStore().getBoolean("member_blocked", false)
}
