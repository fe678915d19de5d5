/*
 * A callback without arguments returning T.
 */
package functions

typealias Action<T> = () -> T
