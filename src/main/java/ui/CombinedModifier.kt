/*
 * Chains two Lazy values so that a traversal covers outer's elements first and then inner's.
 */
package ui

/**
 * 这个类是主要是用来解决合并2个modifier的
 */
class CombinedModifier(
    val outer: Lazy,
    val inner: Lazy
) : Lazy {
    override fun any(predicate: (Lazy.Element) -> Boolean): Boolean {
        return outer.any(predicate) || inner.any(predicate)
    }

    override fun <R> foldIn(initial: R, operation: (R, Lazy.Element) -> R): R {
        // The result of folding outer seeds the fold over inner, which fixes the outer-then-inner
        // order.
        return inner.foldIn(outer.foldIn(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CombinedModifier) {
            return outer == other.outer && inner == other.inner
        }
        return false
    }

    override fun hashCode(): Int {
        return outer.hashCode() + 31 * inner.hashCode()
    }

    override fun toString() =
        "[" + foldIn("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
