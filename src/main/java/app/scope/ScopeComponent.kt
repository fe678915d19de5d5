/*
 * Marks a component that owns a RewardScope, exposed through its scope property.
 */
package app.scope

import di.RewardScope

interface ConfigScopeComponent {
    val scope: RewardScope
}
