/*
 * The Koin modules of the core app services. AppDelegate starts Koin with the modules this set returns.
 */
package core

import org.koin.core.Koin
import di.module.appModule
import org.koin.core.module.Module

object CoreModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(appModule)
}
