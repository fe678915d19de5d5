/*
 * A chain of modifier elements that CombinedModifier joins: any tests the elements, foldIn walks
 * them from the outside in.
 */
package ui

interface Lazy {
    fun any(predicate: (Element) -> Boolean): Boolean

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    /** One element of the chain: it is its own one-element chain. */
    interface Element : Lazy {
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)

        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }
}
