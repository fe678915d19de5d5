/*
 * A pending result that can be called off (ActivityClosedObserver cancels the one it holds when
 * the waiting activity is destroyed).
 */
package g

interface Cancellable<T> {
    fun cancel()
}
