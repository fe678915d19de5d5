/*
 * A callback with no arguments that yields a T (Action<Unit> is a plain "done" callback).
 */
package callback

typealias Action<T> = () -> T
