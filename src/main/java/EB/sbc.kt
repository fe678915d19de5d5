/*
 * The coroutine contexts the live code hands work to: sa() for background (I/O and parsing) work,
 * s() for the main thread.
 */
package EB

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object sbc {
    @JvmStatic
    fun sa(): CoroutineContext = Dispatchers.IO

    @JvmStatic
    fun s(): CoroutineContext = Dispatchers.Main
}
