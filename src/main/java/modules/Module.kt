/*
 * A Koin module, under the name the feature holders declare their module arrays with.
 */
package modules

typealias Module = org.koin.core.module.Module
