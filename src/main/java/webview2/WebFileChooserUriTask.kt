/*
 * Holds a handler and the chooser's result intent so that the Uri lookup can later run inside a
 * coroutine scope.
 */
package webview2

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

// Coroutine body that resolves the chosen file's Uri from the chooser's result intent.
private class WebFileChooserUriTask(
    private val handler: FileChooserHandler,
    private val intent: Intent?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Uri? = handler.resolveUri(intent)
}
