/*
 * A Koin scope, under the name the app's instance factories use.
 */
package scope

typealias RewardScope = org.koin.core.scope.Scope
