/*
 * A no-argument callback giving T, under the name app.function callers use: callback.Action.
 */
package app.function

typealias Action<T> = callback.Action<T>
