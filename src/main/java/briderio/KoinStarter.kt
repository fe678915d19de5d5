/*
 * Starts a KoinApp through StarterProvider's default starter and returns it.
 */
package briderio

import koincore.KoinApp
import koinplatform.StarterProvider

object KoinStarter {

    @JvmStatic
    fun start(appDeclaration: KoinApp.() -> Unit): KoinApp {
        return StarterProvider.defaultStarter().startKoin(appDeclaration)
    }


}
