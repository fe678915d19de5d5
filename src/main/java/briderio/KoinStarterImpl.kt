/*
 * Keeps the single started KoinApp and its container in object-wide fields. startKoin builds an
 * app, registers it, runs the caller's declaration, then completes the start, all under one lock.
 * get reads the container that register stored.
 */
package briderio

import koincore.KoinApp
import koincore.KoinContainer
import koinerror.AlreadyStartedException

object KoinStarterImpl : KoinStarterApi {

    var koin: KoinContainer? = null

    var koinApplication: KoinApp? = null

    override fun get(): KoinContainer {
        return koin ?: error("KoinApplication has not been started")
    }

    override fun startKoin(appDeclaration: KoinApp.() -> Unit): KoinApp {
        synchronized(this) {
            val koinApplication = KoinApp.create()
            // Registering before appDeclaration means a second start throws here, before any of
            // its declaration runs.
            KoinStarterImpl.register(koinApplication)
            appDeclaration(koinApplication)
            koinApplication.completeStart()
            return koinApplication
        }
    }

    fun register(koinApplication: KoinApp) {
        if (koin != null) throw AlreadyStartedException("A Koin Application has already been started")
        this.koinApplication = koinApplication
        koin = koinApplication.koin
    }
}
