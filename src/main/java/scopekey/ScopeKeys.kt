/*
 * The id and the name under which a component's Koin scope is kept: its class name with its
 * identity, and a qualifier of its class.
 */
package scopekey

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier

fun getScopeId(component: Any): String = component::class.java.name + "@" + System.identityHashCode(component)

fun getScopeName(component: Any): Qualifier = TypeQualifier(component::class)
