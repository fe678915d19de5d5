/*
 * Finds and creates Koin scopes for Android components (the scope registry of the running Koin).
 */
package locator

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ScopeRegistry(private val koin: Koin) {
    fun getOrNull(scopeId: String): Scope? = koin.getScopeOrNull(scopeId)

    fun createScope(scopeId: String, qualifier: Qualifier, source: Any?): Scope = koin.createScope(scopeId, qualifier, source)
}

/** The registry of the Koin that AppDelegate started. */
fun getScopeRegistry(component: Any): ScopeRegistry = ScopeRegistry(GlobalContext.get())
