/*
 * A Koin scope, under the name the config scope components use.
 */
package di

typealias RewardScope = org.koin.core.scope.Scope
