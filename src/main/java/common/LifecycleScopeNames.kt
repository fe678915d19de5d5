/*
 * LifecycleCoroutineScope's launchWhenStarted under the short name the vest screens call it by
 * (lifecycleScope.sa { ... }): the block runs while the owner is at least STARTED.
 */
package common

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.sa(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
