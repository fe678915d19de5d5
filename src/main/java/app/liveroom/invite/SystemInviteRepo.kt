/*
 * Whether the room may offer the member its own (system) invite to an empty video mic: at most once
 * a day for each room and member, remembered in the primary store.
 */
package app.liveroom.invite

import com.obrovan.core.common.utils.TimeUtil
import storage.StorageManager

class SystemInviteRepo(private val memberId: () -> String) {

    /** True, and the offer recorded, when roomId had no system invite for this member in the last day. */
    suspend fun fetchInviteState(roomId: String?): Boolean {
        val key = "system_invite_time_${memberId()}_${roomId ?: ""}"
        val store = StorageManager.getPrimaryStore()
        val now = TimeUtil.currentTime()
        if (now - store.getLong(key, 0L) < DAY_MS) return false
        store.putLong(key, now)
        return true
    }

    companion object {
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
