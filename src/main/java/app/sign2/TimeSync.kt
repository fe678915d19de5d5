/*
 * The signing clock: local wall-clock time corrected by the offset to the key server's clock
 * (set when a key answer carries a plausible server time).
 */
package app.sign2

object TimeSync {

    @Volatile
    var offset: Long = 0

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + offset
}
