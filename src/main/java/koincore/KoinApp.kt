/*
 * The application handle of the Koin starter in briderio: one Koin application (the served
 * org.koin core) that a declaration fills with modules before the start completes.
 */
package koincore

import org.koin.core.KoinApplication
import org.koin.core.module.Module

class KoinApp private constructor(val application: KoinApplication) {

    val koin: KoinContainer = KoinContainer(application.koin)

    fun modules(vararg modules: Module): KoinApp {
        application.modules(*modules)
        return this
    }

    fun modules(modules: List<Module>): KoinApp {
        application.modules(modules)
        return this
    }

    /** Ends the start: the definitions declared createdAtStart are built now. */
    fun completeStart() {
        application.createEagerInstances()
    }

    companion object {
        @JvmStatic
        fun create(): KoinApp = KoinApp(KoinApplication.init())
    }
}
