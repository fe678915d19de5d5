/*
 * A one-method result callback: the caller hands it in, the loader calls onResult with the value
 * it produced (a member, a live state).
 */
package callback

interface Callback2<T> {
    fun onResult(t: T)
}
