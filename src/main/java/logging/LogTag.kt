/*
 * Prefix of the log lines that the scoped view-model producers write about Koin scope links.
 */
package logging

object LogTag {
    @JvmStatic
    fun tag(): String = "ScopeViewModel"
}
