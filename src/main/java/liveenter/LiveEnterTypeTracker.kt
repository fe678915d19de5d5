/*
 * Read side of the room entry type for the gift reports: the type recorded through LiveEnterType.
 */
package liveenter

object LiveEnterTypeTracker {
    @JvmStatic
    fun getEnterType(): String = LiveEnterType.getEnterType()

    @JvmStatic
    fun getCurrentType(): String = LiveEnterType.getEnterType()
}
