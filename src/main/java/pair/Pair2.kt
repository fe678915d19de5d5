/*
 * A pair of values (first, second): Kotlin's Pair under the name the relation beans use.
 */
package pair

typealias Pair2<A, B> = Pair<A, B>
