/*
 * Whether an update check has run in this process; reset once the check has been handled so the
 * next start asks again.
 */
package update

object UpdateChecker {
    @Volatile
    var checked: Boolean = false

    @JvmStatic
    fun reset() {
        checked = false
    }
}
