/*
 * Marks a component that owns a Scope, exposed through its scope property.
 */
package app.scope

import org.koin.core.scope.Scope

interface ConfigScopeComponent {
    val scope: Scope
}
