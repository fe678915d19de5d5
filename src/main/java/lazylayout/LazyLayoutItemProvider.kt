/*
 * What a lazy layout asks of its items: how many there are, each one's key and content type, the
 * composable of one item, and the index of each key (DelegatingLazyLayoutItemProvider forwards
 * all of these to the provider its State holds).
 */
package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
internal interface LazyLayoutItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any

    fun getContentType(index: Int): Any?

    @Composable
    fun Item(index: Int)

    val keyToIndexMap: Map<Any, Int>
}
