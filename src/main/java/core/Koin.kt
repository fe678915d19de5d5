/*
 * The Koin container, under the name the app's instance factories use.
 */
package core

typealias Koin = org.koin.core.Koin
