/*
 * The started container of a KoinApp: resolves instances from the Koin core it wraps.
 */
package koincore

import org.koin.core.Koin

class KoinContainer(val koin: Koin) {

    inline fun <reified T : Any> get(): T = koin.get()
}
