package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/**
 * Provides a [LazySaveableStateHolder] to [content] and exposes it to the nested content as the
 * current [LocalSaveableStateRegistry].
 *
 * @param content The composable content where state can be saved
 */
@Composable
internal fun LazySaveableStateHolderProvider(content: @Composable SaveableStateHolder.() -> Unit) {
    // Restore the holder through its Saver, keyed on the current registry
    val saveableStateRegistry = LocalSaveableStateRegistry.current
    // The parent registry is an input, so a different registry gives a fresh holder instead of the
    // old one.
    val rememberSaveableStateHolder = rememberSaveable(
        saveableStateRegistry,
        saver = LazySaveableStateHolder.Saver(saveableStateRegistry)
    ) {
        // Starts with an empty map when nothing was saved before.
        LazySaveableStateHolder(saveableStateRegistry, emptyMap())
    }
    CompositionLocalProvider(
        LocalSaveableStateRegistry provides rememberSaveableStateHolder
    ) {
        // Refresh the wrapped holder on every composition of this content.
        rememberSaveableStateHolder.wrappedHolder = rememberSaveableStateHolder()
        content(rememberSaveableStateHolder)
    }
}
