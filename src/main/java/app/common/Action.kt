/*
 * A computation that yields a value when invoked (the lazy storage values' producer).
 */
package app.common

fun interface Action<T> {
    fun invoke(): T
}
