/*
 * Which carrier one-tap login SDK produced a result, under the name this package's callers use.
 */
package auth.model

typealias AppSource = auth.AppSource
