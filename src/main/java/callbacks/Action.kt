/*
 * A callback that takes nothing and returns T (a back listener is an Action<Unit>).
 */
package callbacks

typealias Action<T> = () -> T
