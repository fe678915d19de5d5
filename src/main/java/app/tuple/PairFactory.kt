/*
 * Builds the name/value pairs that Router.navigate takes as extras.
 */
package app.tuple

object PairFactory {
    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
