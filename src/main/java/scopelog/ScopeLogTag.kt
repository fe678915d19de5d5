/*
 * The prefix of the scoped view model lookups' debug lines in the Koin logger.
 */
package scopelog

object ScopeLogTag {
    fun prefix(): String = "[ScopeViewModel]"
}
