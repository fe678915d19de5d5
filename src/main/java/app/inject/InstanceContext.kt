/*
 * Bundles the container, the scope and optional parameters handed to each instance resolution.
 */
package app.inject

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstanceContext(val koin: Koin, val scope: Scope, val parameters: ParametersHolder? = null)
