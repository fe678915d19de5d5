/*
 * The clock the IM store prunes messages by.
 */
package time

object TimeUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
