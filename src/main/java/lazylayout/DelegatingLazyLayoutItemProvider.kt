/*
 * Nothing is cached here: every member reads delegate.value at call time. When the State holds a
 * new provider, keys, counts, content types, composed items and keyToIndexMap all switch to it
 * together.
 */
package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * A [LazyLayoutItemProvider] that forwards every call to the provider currently held by [delegate].
 */
internal class DelegatingLazyLayoutItemProvider(private val delegate: State<LazyLayoutItemProvider>) : LazyLayoutItemProvider {
    override fun getKey(index: Int): Any = delegate.value.getKey(index)
    override val itemCount: Int get() = delegate.value.itemCount
    override fun getContentType(index: Int): Any? = delegate.value.getContentType(index)

    @Composable
    override fun Item(index: Int) {
        delegate.value.Item(index)
    }

    override val keyToIndexMap: Map<Any, Int>
        get() = delegate.value.keyToIndexMap
}
