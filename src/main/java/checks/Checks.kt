/*
 * A condition as the return-gift popup reads it: check answers the condition itself.
 */
package checks

object Checks {
    @JvmStatic
    fun check(condition: Boolean): Boolean = condition
}
