/*
 * A piece of work handed to another thread (the beauty API's process thread) and run there.
 */
package action

typealias Action<T> = () -> T
