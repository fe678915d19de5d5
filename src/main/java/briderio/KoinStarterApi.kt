/*
 * Contract for starting a KoinApp and reading the started container.
 */
package briderio

import koincore.KoinApp
import koincore.KoinContainer

interface KoinStarterApi {

    fun get(): KoinContainer

    fun startKoin(appDeclaration: KoinApp.() -> Unit): KoinApp

}
