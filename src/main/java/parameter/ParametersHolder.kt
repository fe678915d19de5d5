/*
 * Koin's injection parameters, under the name the app's instance factories use.
 */
package parameter

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
