/*
 * Whether the scoped view model lookups (a fragment's view model resolved in its parents' Koin
 * scopes) write debug lines to the Koin logger; off unless switched on.
 */
package scopedebug

class ScopeDebugSwitch private constructor() {

    @Volatile
    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmStatic
        val instance = ScopeDebugSwitch()
    }
}
