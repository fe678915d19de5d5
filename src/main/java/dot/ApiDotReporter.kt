/*
 * Reports an API path with its tracking model, under the name the member detail imports.
 */
package dot

typealias ApiDotReporter = DotReporter
