/*
 * Bundles the container, the scope and optional parameters handed to each instance resolution.
 */
package app.inject

import core.Koin
import parameter.ParametersHolder
import scope.RewardScope

class InstanceContext(val koin: Koin, val scope: RewardScope, val parameters: ParametersHolder? = null)
