/*
 * Whether the member is active in a room now (in its chat room and channel); rooms clear it when
 * the connection breaks or the member is kicked out.
 */
package roomstate

object RoomState {
    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }
}
