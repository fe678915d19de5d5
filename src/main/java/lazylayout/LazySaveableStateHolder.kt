/*
 * The saveable state of a lazy layout's items. LazySaveableStateHolderProvider hands it to the
 * items as their SaveableStateRegistry and as their SaveableStateHolder: an item's state lives in
 * the wrapped holder while it is composed; an item that left the screen has its state moved into
 * this registry when the layout saves, so it comes back when the item is composed again. Saver
 * keeps it across a saved instance state, asking the parent registry what can be saved.
 */
package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

internal class LazySaveableStateHolder(
    private val wrappedRegistry: SaveableStateRegistry
) : SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {

    constructor(parentRegistry: SaveableStateRegistry?, restoredValues: Map<String, List<Any?>>?) : this(
        SaveableStateRegistry(restoredValues) { parentRegistry?.canBeSaved(it) ?: true }
    )

    /** The holder of the composed items' states; set on every composition of the provider. */
    var wrappedHolder: SaveableStateHolder? = null

    /** Keys of items that were composed and are not now. */
    private val previouslyComposedKeys = mutableSetOf<Any>()

    override fun performSave(): Map<String, List<Any?>> {
        val holder = wrappedHolder
        if (holder != null) {
            // Items no longer composed give their state up to this registry.
            previouslyComposedKeys.forEach { holder.removeState(it) }
        }
        return wrappedRegistry.performSave()
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val holder = requireNotNull(wrappedHolder) { "null wrappedHolder" }
        holder.SaveableStateProvider(key, content)
        DisposableEffect(key) {
            previouslyComposedKeys -= key
            onDispose {
                previouslyComposedKeys += key
            }
        }
    }

    override fun removeState(key: Any) {
        requireNotNull(wrappedHolder) { "null wrappedHolder" }.removeState(key)
    }

    companion object {
        fun Saver(parentRegistry: SaveableStateRegistry?) = Saver<LazySaveableStateHolder, Map<String, List<Any?>>>(
            save = { it.performSave().ifEmpty { null } },
            restore = { restored -> LazySaveableStateHolder(parentRegistry, restored) }
        )
    }
}
