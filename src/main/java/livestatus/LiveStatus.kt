/*
 * Whether the member is in a live room or broadcasting now (from LiveStateHolder).
 */
package livestatus

import livestate.LiveStateHolder

object LiveStatus {
    @JvmStatic
    fun isInLive(): Boolean = LiveStateHolder.isInRoomOrLive()
}
