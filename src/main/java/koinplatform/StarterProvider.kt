/*
 * Hands out the process-wide Koin starter.
 */
package koinplatform

import briderio.KoinStarterApi
import briderio.KoinStarterImpl

object StarterProvider {

    @JvmStatic
    fun defaultStarter(): KoinStarterApi = KoinStarterImpl
}
